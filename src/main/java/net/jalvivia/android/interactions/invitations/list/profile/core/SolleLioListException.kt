/*
 * Error type for this package, built from an optional message and cause.
 */
package net.jalvivia.android.interactions.invitations.list.profile.core

class SolleLioListException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
