/*
 * Subclasses Throwable directly, with an optional message and cause, both null by default.
 */
package net.jalvivia.android.me.incognito.get.core

class MeIncognitoException(
    message: String? = null,
    cause: Throwable? = null
) :
    Throwable(message = message, cause = cause)
