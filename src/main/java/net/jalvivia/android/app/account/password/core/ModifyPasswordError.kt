/*
 * Error built from either a message or a cause; with a cause, the message becomes
 * cause.toString().
 */
package net.jalvivia.android.app.account.password.core

class ModifyPasswordError : Throwable {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
