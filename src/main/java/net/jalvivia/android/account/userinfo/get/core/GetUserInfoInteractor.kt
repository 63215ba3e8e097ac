/*
 * Loads the account and hands its nickname to the presenter. It then fetches the place for the
 * account's placeId and hands over the city name. A failure from either repository call is sent to
 * presenter.onError.
 */
package net.jalvivia.android.account.userinfo.get.core

import auth.callback.CompletionListener
import auth.callback.ErrorListener

class GetUserInfoInteractor(
        private val presenter: ErrorListener,
        private val repository: GetUserInfoAccountRepository
) : CompletionListener {

    override fun loadAccountInfo() {
        try {
            repository.getUserInfoAccount()
                .also { userInfoAccount ->
                    presenter.onNicknameLoaded(userInfoAccount.nickname)
                    // This runs only after the nickname has been delivered, so a place failure
                    // calls onError after onNicknameLoaded. A missing place or city passes a null
                    // name.
                    repository.fetchUserPlace(userInfoAccount.placeId).also { userPlaces ->
                        presenter.onCityLoaded(userPlaces.place?.city?.name)
                    }
                }
        } catch (exception: GetUserInfoAccountRepository.GetUserInfoAccountException) {
            presenter.onError(exception)
        } catch (exception: GetUserInfoAccountRepository.GetUserPlaceException) {
            presenter.onError(exception)
        }
    }
}
