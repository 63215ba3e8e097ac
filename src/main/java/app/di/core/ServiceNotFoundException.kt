/*
 * MapServiceLocator throws this when a requested class has no entry.
 */
package app.di.core

class ServiceNotFoundException(message: String) : Throwable(message)
