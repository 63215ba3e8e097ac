package net.jalvivia.android.inbox.threads.core

/**
 * Takes the cause first, then the message, so positional calls differ from
 * UpgradeGalbeZaException.
 */
class InboxThreadException(
    cause: Throwable? = null,
    message: String? = null
) : Throwable(message, cause)
