/*
 * Throwable holding an optional message and cause, message taken first.
 */
package net.jalvivia.android.inbox.upgrade.galbeza.dialog

class UpgradeGalbeZaException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
