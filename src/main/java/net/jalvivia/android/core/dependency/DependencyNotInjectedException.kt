/*
 * Exception subclass that, unlike its sibling types, requires a non-null message.
 */
package net.jalvivia.android.core.dependency

class DependencyNotInjectedException(message: String) : Exception(message)
