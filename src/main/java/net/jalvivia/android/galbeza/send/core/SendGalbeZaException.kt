/*
 * Throwable subclass carrying an optional message and cause for send failures.
 */
package net.jalvivia.android.galbeza.send.core

internal class SendGalbeZaException(message: String? = null, cause: Throwable? = null) :
    Throwable(message, cause)
