/*
 * Builds the premium settings view model and gives one live data instance to both the view model
 * and the eligibility presenter. The presenter publishes into it through postValue, so results of
 * a check become states the screen observes. The check runs on the provider's default dispatcher.
 */
package app.settings.premium

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import eligibility.EligibilityChecker
import account.AccountGateway
import gender.ResourcesGenderedResources
import premiumdomain.EligibilityInteractor
import premiumdomain.EligibilityInteractorImpl
import premiumpresentation.EligibilityPresenter
import premiumpresentation.EligibilityState

class SettingsPremiumViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val resources: Resources,
    private val accountGateway: AccountGateway,
    private val eligibilityChecker: EligibilityChecker
) : ViewModelProvider.Factory {

    /**
     * Matches the exact class, so a subclass or any other class throws IllegalArgumentException.
     * The cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        SettingsPremiumViewModel::class.java -> createSettingsPremiumViewModel() as T
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    }

    fun createSettingsPremiumViewModel(): SettingsPremiumViewModel {
        // The presenter posts into the same live data the view model exposes
        val liveData = MutableLiveData<EligibilityState>()
        return SettingsPremiumViewModel(
            buildInteractor(liveData),
            liveData,
            executorFactory.defaultDispatcher()
        )
    }

    /**
     * Publishing through postValue rather than setValue lets the presenter post from the default
     * dispatcher's background threads.
     */
    fun buildInteractor(
        liveData: MutableLiveData<EligibilityState>
    ): EligibilityInteractor = EligibilityInteractorImpl(
        eligibilityPresenter = EligibilityPresenter(
            liveData::postValue,
            ResourcesGenderedResources(resources)
        ),
        eligibilityChecker = eligibilityChecker,
        accountGateway = accountGateway
    )
}
