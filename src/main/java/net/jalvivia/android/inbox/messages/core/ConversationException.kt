package net.jalvivia.android.inbox.messages.core

/**
 * Takes the message first, like UpgradeGalbeZaException.
 */
class ConversationException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
