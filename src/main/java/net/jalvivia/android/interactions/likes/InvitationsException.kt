/*
 * Unlike its siblings, this error type extends Exception rather than Throwable.
 */
package net.jalvivia.android.interactions.likes

class InvitationsException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
