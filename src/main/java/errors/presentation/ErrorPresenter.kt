package errors.presentation

import logging.Logger
import location.RequestCallback

/**
 * Maps request callbacks onto the view; onFinish always ends by offering a retry.
 */
class ErrorPresenter(val view: ErrorView2 ) : RequestCallback {

    override fun onStart() {
        view.closeWithSuccess()
    }

    /**
     * onError shows a generic error, while onFailure is reported as a network error.
     */
    override fun onError(cause: Throwable) {
        Logger.error(cause)
        view.showError()
    }

    override fun onFailure(cause: Throwable) {
        Logger.error(cause)
        view.showNetworkError()
    }

    override fun onFinish() {
        view.showRetry()
    }

}
