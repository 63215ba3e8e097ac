/*
 * A Throwable with an optional message and cause, both null by default.
 */
package net.jalvivia.android.venus.core

class VenusException(message: String? = null, cause: Throwable? = null) :
        Throwable(message, cause)
