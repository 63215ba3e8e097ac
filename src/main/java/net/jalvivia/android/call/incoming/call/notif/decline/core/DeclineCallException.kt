/*
 * Declares an open Throwable subclass with an optional message and cause, so other types can
 * extend it.
 */
package net.jalvivia.android.call.incoming.call.notif.decline.core

open class DeclineCallException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
