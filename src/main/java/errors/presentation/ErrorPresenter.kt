package errors.presentation

import logging.Logger
import location.RequestCallback

/**
 * Maps request callbacks onto the view; when there is nothing to save the screen just closes.
 */
class ErrorPresenter(val view: ErrorView2 ) : RequestCallback {

    override fun onSaveSuccess() {
        view.closeWithSuccess()
    }

    /**
     * onError lets the member save again, while onInvalidNickname marks the nickname as invalid.
     */
    override fun onError(cause: Throwable) {
        Logger.error(cause)
        view.enableSave()
    }

    override fun onInvalidNickname(cause: Throwable) {
        Logger.error(cause)
        view.showInvalidNickname()
    }

    override fun onNothingToSave() {
        view.close()
    }

}
