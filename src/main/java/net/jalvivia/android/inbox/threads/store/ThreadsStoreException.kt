package net.jalvivia.android.inbox.threads.store

/**
 * Takes the cause first, then the message, so positional calls differ from
 * UpgradeGalbeZaException.
 */
class ThreadsStoreException(
    cause: Throwable? = null,
    message: String? = null
) : Throwable(message, cause)
