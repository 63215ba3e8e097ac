/*
 * Throwable that forwards its optional message and cause to the base constructor.
 */
package net.jalvivia.android.inbox.invitations.list.legacy.core

class InboxInvitationsListException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
