/*
 * Throwable whose message and cause are both optional and default to null.
 */
package net.jalvivia.android.reg.form.email.core

class EmailRegformException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
