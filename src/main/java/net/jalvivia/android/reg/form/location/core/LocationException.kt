/*
 * Throwable subclass passing an optional message and cause straight to Throwable.
 */
package net.jalvivia.android.reg.form.location.core

class LocationException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
