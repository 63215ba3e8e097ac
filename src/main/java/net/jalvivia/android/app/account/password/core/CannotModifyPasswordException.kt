/*
 * Carries errorMessage as a property only; its Throwable message stays null.
 */
package net.jalvivia.android.app.account.password.core

class CannotModifyPasswordException(val errorMessage: String) : Throwable()
