package accountinfo

import auth.callback.ErrorListener
import logging.Logger

class AccountInfoPresenter(
    private val view: AccountInfoView
) : ErrorListener {

    override fun onError(cause: Throwable) {
        Logger.withTag("AccountUserInfo").error(cause, "Cannot get info for user")
        view.showLoadError()
    }

    override fun onNicknameLoaded(pseudo: String?) {
        view.showPseudo(pseudo)
    }

    /**
     * The city name received here is passed to the view unchanged.
     */
    override fun onCityLoaded(cityName: String?) {
        view.showCity(cityName)
    }
}
