/*
 * Throwable subclass that only forwards an optional message and cause to its superclass.
 */
package net.jalvivia.android.reg.form.birthdate.core

class BirthdateRegformException (
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
