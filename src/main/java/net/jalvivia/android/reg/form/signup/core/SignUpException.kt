/*
 * Throwable subclass taking an optional message and cause, both null by default.
 */
package net.jalvivia.android.reg.form.signup.core

class SignUpException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
