/*
 * Subclasses Throwable directly, with an optional message and cause, both null by default.
 */
package net.jalvivia.android.me.calls.badges.manage.get.core

class GetBeldeRexException(message: String? = null, cause: Throwable? = null) : Throwable(
    message,
    cause
)
