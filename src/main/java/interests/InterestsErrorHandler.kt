/*
 * Handles interest call badge load failures by logging the throwable and resetting the view to
 * Idle.
 */
package interests

import interests.core.ErrorHandler
import logging.Logger

class InterestsErrorHandler(private val view: (InterestsState) -> Unit) : ErrorHandler {
    override fun handleError(throwable: Throwable) {
        Logger.error(throwable, "Can't load the interests call badges")
        view(InterestsState.Idle)
    }
}
