/*
 * Builds SettingsSubscriptionViewModel together with its dependencies. Each view model gets a
 * fresh MutableLiveData, which the view model exposes for reading and the presenter receives as
 * its postValue sink, so the loader publishes into the stream the view model exposes. The
 * background and main contexts come from the DispatcherProvider.
 */
package app.settings.subscription

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.endpoints.PaymentService
import app.coroutines.DispatcherProvider
import settings.subscription.repository.SettingsSubscriptionRepositoryImpl as AccountSubscriptionRepository
import settings.subscription.repository.SettingsArcRepositoryImpl as ArcRepository
import java.time.Clock
import settings.subscription.SettingsSubscriptionPresenterImpl
import settings.subscription.SettingsSubscriptionViewState
import settings.subscription2.SettingsSubscriptionLoader
import settings.subscription2.SubscriptionLoader

class SettingsSubscriptionViewModelFactory(

    private val executorFactory: DispatcherProvider,
    private val resources: Resources,
    private val accountService: AccountApi,
    private val clock: Clock,
    private val webViewPaymentService: PaymentService

) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the exact class only; any other class, subclasses included, throws
        // IllegalArgumentException.
        return when(modelClass) {
            SettingsSubscriptionViewModel::class.java -> createViewModel() as T
            else -> throw IllegalArgumentException("Cannot build view model: ${modelClass}")
        }
    }

    private fun createViewModel(): SettingsSubscriptionViewModel {
        val subscription = MutableLiveData<SettingsSubscriptionViewState>()
        return SettingsSubscriptionViewModel(
            createInteractor(subscription),
            subscription,
            executorFactory.defaultDispatcher(),
            executorFactory.mainDispatcher(),
            webViewPaymentService
        )
    }

    private fun createInteractor(liveData: MutableLiveData<SettingsSubscriptionViewState>): SubscriptionLoader {
        // Unlike setValue, postValue may be called off the main thread, which fits loads launched
        // on the default dispatcher.
        val settingsSubscriptionPresenter = SettingsSubscriptionPresenterImpl(liveData::postValue, resources, clock)
        // The same payment service instance is shared by the arc repository and the view model's
        // reactivation call.
        return SettingsSubscriptionLoader(
            settingsSubscriptionPresenter,
            AccountSubscriptionRepository(accountService, clock),
            ArcRepository(webViewPaymentService)
        )
    }
}
