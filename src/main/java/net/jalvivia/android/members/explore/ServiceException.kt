/*
 * Throwable subclass whose message and cause both default to null.
 */
package net.jalvivia.android.members.explore

class ServiceException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
