/*
 * Plain Throwable subclass carrying an optional message and an optional cause.
 */
package net.jalvivia.android.me.galbeza.core

class MeGalbeZaException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
