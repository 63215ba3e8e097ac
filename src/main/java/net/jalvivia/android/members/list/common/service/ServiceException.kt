/*
 * Throwable subclass that requires a message and a nullable cause, with no defaults.
 */
package net.jalvivia.android.members.list.common.service

class ServiceException(message: String, cause: Throwable?) : Throwable(message, cause)
