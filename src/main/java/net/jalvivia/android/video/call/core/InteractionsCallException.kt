/*
 * A Throwable subtype with an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.video.call.core

class InteractionsCallException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
