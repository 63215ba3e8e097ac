/*
 * Error type whose constructor takes the cause first, then the message.
 */
package net.jalvivia.android.interactions.invitations.onboarding.core

class InboxInvitationsOnboardingException(cause: Throwable? = null, message: String? = null) : Throwable(message, cause)
