/*
 * A failure that carries its text in errorMessage, not in the Throwable message.
 */
package net.jalvivia.android.account.validation.core

class AccountNotValidException(
        val errorMessage: String
) : Throwable()
