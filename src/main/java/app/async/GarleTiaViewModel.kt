/*
 * A concrete controller that emits PresenterEvent values. It creates fresh rule instances, with
 * the Latin Nordic rule bound to the account gateway, and supplies an InboxGarleTiaPresenter whose
 * events land in viewState.
 */
package app.async

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines.DispatcherProvider
import app.payment.InboxGarleTiaPresenter
import app.payment.PresenterEvent
import garletia.PromotionPresenter
import garletia.rules.LatinNordicGarleTiaRule
import garletia.rules.NewDealGarleTiaRule
import garletia.rules.PolarisGarleTiaRule
import eligibility.EligibilityChecker
import remoteconfig.RemoteConfigProvider

class GarleTiaViewModel(
    executorFactory: DispatcherProvider,
    private val resources: Resources,
    accountGateway: AccountGateway,
    eligibilityChecker: EligibilityChecker,
    private val remoteConfig: RemoteConfigProvider
) : GarleTiaController<PresenterEvent>(
    executorFactory,
    eligibilityChecker,
    PolarisGarleTiaRule(),
    NewDealGarleTiaRule(),
    LatinNordicGarleTiaRule(accountGateway),
    remoteConfig
) {

    // LiveData
    override val viewState: MutableLiveData<PresenterEvent> = MutableLiveData()
    /**
     * A read-only view of viewState for observers. Everything the presenter posts appears here.
     */
    val liveData: LiveData<PresenterEvent> = viewState

    /**
     * Runs from the base class's lazy controller, after this class's constructor has set resources
     * and remoteConfig.
     */
    override fun createPresenter(
        view: (PresenterEvent) -> Unit
    ): PromotionPresenter = InboxGarleTiaPresenter(view, resources, remoteConfig)

}
