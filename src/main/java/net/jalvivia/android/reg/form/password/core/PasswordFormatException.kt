/*
 * Throwable that only carries a password error code, with no message or cause.
 */
package net.jalvivia.android.reg.form.password.core

import passworderror.PasswordErrorCode

class PasswordFormatException(
    val errorCode: PasswordErrorCode
) : Throwable()
