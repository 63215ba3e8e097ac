/*
 * Throwable that carries an email error code and sets no message or cause.
 */
package net.jalvivia.android.reg.form.email.core

import registration.email.EmailError as EmailErrorCode

class EmailFormatException(
    val errorCode: EmailErrorCode
) : Throwable()
