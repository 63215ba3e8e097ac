/*
 * Throwable subclass that forwards its optional message and cause to Throwable.
 */
package net.jalvivia.android.inbox.invitations.card.core

class InvitationsCardException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
