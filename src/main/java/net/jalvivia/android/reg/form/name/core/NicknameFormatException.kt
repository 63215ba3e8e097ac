/*
 * Throwable holding a nickname error code, built without any message or cause.
 */
package net.jalvivia.android.reg.form.name.core

import nicknameerror.NicknameErrorCode

class NicknameFormatException(
    val errorCode: NicknameErrorCode
) : Throwable()
