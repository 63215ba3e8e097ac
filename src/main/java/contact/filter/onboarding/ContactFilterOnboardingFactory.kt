/*
 * Wires the contact filter onboarding screen together. It builds a repository from the API,
 * eligibility checker and remote config, then a presenter and an interactor that joins them, then
 * the view model. Everything is built once in the init block, so the viewModel property is ready
 * as soon as the factory is constructed. The presenter and the view model share one
 * MutableLiveData: the presenter writes to it and the view model exposes it to observers.
 */
package contact.filter.onboarding

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import api.endpoints.ContactFilterApi
import brand.BrandResources
import eligibility.EligibilityChecker
import contactfilter.onboarding.ContactFilterOnboardingInteractor
import video.call.onboarding.AccessOnboardingPresenter
import video.call.onboarding.AccessViewState
import contactfilter.onboarding2.ContactFilterOnboardingRepository
import remoteconfig.RemoteConfigProvider
import kotlin.coroutines.CoroutineContext

internal class ContactFilterOnboardingFactory(
    val contactFilterService: ContactFilterApi,
    val eligibilityChecker: EligibilityChecker,
    val remoteConfig: RemoteConfigProvider,
    val resources: Resources,
    val brandResources: BrandResources,
    val coroutineContext: CoroutineContext
) {
    val viewModel: ContactFilterOnboardingViewModel

    init {
        val mutableLiveData = MutableLiveData<AccessViewState>()

        val contactFilterRepository = ContactFilterOnboardingRepository(
            contactFilterService = contactFilterService,
            eligibilityChecker = eligibilityChecker,
            remoteConfig = remoteConfig
        )

        val presenter = AccessOnboardingPresenter(
            resources = resources,
            brandResources = brandResources,
            view = mutableLiveData::postValue
        )

        val interactor = ContactFilterOnboardingInteractor(
            repository = contactFilterRepository,
            presenter = presenter
        )

        viewModel = ContactFilterOnboardingViewModel(
            coroutineContext = coroutineContext,
            interactor = interactor,
            liveData = mutableLiveData
        )
    }
}
