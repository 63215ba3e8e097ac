/*
 * Error type for this package, built from an optional message and cause.
 */
package net.jalvivia.android.interactions.empty.invitations

class ZalteZaException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
