/*
 * Throwable subclass forwarding an optional message and optional cause to Throwable.
 */
package net.jalvivia.android.reg.form.password.core

class PasswordRegformException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
