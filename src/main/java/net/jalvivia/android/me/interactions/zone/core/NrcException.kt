/*
 * Defines a Throwable with an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.me.interactions.zone.core

class NrcException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
