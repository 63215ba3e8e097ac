/*
 * Throwable that records the email it concerns and sets no message.
 */
package net.jalvivia.android.reg.form.signup.core

class SignUpEmailAlreadyTakenException(
    val email: String
) : Throwable()
