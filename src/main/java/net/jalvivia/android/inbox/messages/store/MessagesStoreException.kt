package net.jalvivia.android.inbox.messages.store

/**
 * Takes the message first, like UpgradeGalbeZaException.
 */
class MessagesStoreException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
