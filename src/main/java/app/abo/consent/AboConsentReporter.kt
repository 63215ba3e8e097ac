/*
 * Turns consent callbacks into AboState values sent to the view callback. A choice becomes Yes or
 * No carrying the id, and errors split on retryability.
 */
package app.abo.consent

import consent.ConsentReporter
import logging.Logger

internal class AboConsentReporter(private val view: (AboState) -> Unit) : ConsentReporter {

    override fun reportChoice(choice: Boolean, aboId: String) {
        if (choice) {
            view(AboState.Yes(aboId))
        } else {
            view(AboState.No(aboId))
        }
    }

    override fun reportError(retryable: Boolean, cause: Throwable) {
        // Every error is logged before mapping, whether or not it is retryable.
        Logger.error(cause)
        if (retryable) {
            view(AboState.RetryableError)
        } else {
            view(AboState.Error)
        }
    }

    override fun reportCompleted() {
        view(AboState.Completed)
    }
}
