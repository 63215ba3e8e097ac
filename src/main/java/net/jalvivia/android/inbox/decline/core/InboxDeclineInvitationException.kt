/*
 * Throwable whose message and cause are overridden properties, so the data class gives it equality
 * by those two values.
 */
package net.jalvivia.android.inbox.decline.core

data class InboxDeclineInvitationException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Throwable()
