/*
 * Throwable subclass with an optional message and cause, both passed straight to Throwable.
 */
package net.jalvivia.android.inbox.invitations.cards.profile.core

class SolleLioMessagesException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
