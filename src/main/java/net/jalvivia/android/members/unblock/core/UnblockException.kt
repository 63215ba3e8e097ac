/*
 * A Throwable subclass that only forwards an optional message and cause.
 */
package net.jalvivia.android.members.unblock.core

class UnblockException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
