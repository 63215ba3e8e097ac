/*
 * Subclasses Throwable directly, with an optional message and cause, both null by default.
 */
package net.jalvivia.android.me.calls.badges.manage.update.core

class UpdateBeldeRexException(message: String? = null, cause: Throwable? = null) : Throwable(
    message,
    cause
)
