package accountinfo

import auth.callback.ErrorListener
import logging.Logger

class AccountInfoPresenter(
    private val view: AccountInfoView
) : ErrorListener {

    override fun onError(cause: Throwable) {
        Logger.withTag("AccountUserInfo").error(cause, "Cannot get info for user")
        view.hideLoading()
    }

    override fun onInfo(pseudo: String?) {
        view.showPseudo(pseudo)
    }

    /**
     * The user id received here is passed to the email slot of the view unchanged.
     */
    override fun onDebug(idUser: String?) {
        view.showEmail(idUser)
    }
}
