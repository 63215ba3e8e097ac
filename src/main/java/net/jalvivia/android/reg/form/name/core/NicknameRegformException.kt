/*
 * Throwable wrapper whose message and cause are both optional and null by default.
 */
package net.jalvivia.android.reg.form.name.core

class NicknameRegformException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
