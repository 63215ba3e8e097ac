/*
 * Throwable subclass that carries an optional message and an optional cause.
 */
package net.jalvivia.android.me.expired.pass.get.core

class MeExpiredPassException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
