/*
 * Throwable subclass that carries an optional message and an optional cause.
 */
package net.jalvivia.android.me.expired.pass.put.core

class MeReactivatePassException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
