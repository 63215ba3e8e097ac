/*
 * Wires promo loading to LiveData: the interactor receives the eligibility checker, the account
 * gateway and a presenter whose view callback posts each PromoState into mutableLiveData, which
 * callers observe through the read-only liveData.
 */
package promo

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import promo.PromoPresenter
import promodomain.PromoInteractor
import promodomain.PromoInteractorImpl
import app.promo.presentation.ProductPromoPresenter
import app.promo.presentation.PromoState
import eligibility.EligibilityChecker
import account.AccountGateway
import remoteconfig.RemoteConfigProvider

class ProductPromoStore(
    private val accountGateway: AccountGateway,
    resources: Resources,
    eligibilityChecker: EligibilityChecker,
    remoteConfig: RemoteConfigProvider
) {

    /**
     * Must stay above interactor, because property initializers run in declaration order and the
     * bound postValue reference captures this instance when interactor is built.
     */
    private val mutableLiveData = MutableLiveData<PromoState>()

    val liveData: LiveData<PromoState> = mutableLiveData

    val interactor: PromoInteractor = createInteractor(
        eligibilityChecker,
        ProductPromoPresenter(
            view = mutableLiveData::postValue,
            resources = resources,
            accountGateway = accountGateway,
            remoteConfig = remoteConfig
        )
    )

    /**
     * Each call builds a new interactor; the store calls it once, passing the presenter in as
     * dataSource.
     */
    fun createInteractor(
        eligibilityChecker: EligibilityChecker,
        dataSource: PromoPresenter
    ): PromoInteractor {
        return PromoInteractorImpl(
            eligibilityChecker = eligibilityChecker,
            dataSource = dataSource,
            accountGateway = accountGateway
        )
    }

}
