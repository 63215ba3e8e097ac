package store

import androidx.lifecycle.ViewModel
import api.endpoints.AlternativeBillingApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import locator.ServiceLocator
import viewmodel.launch

/**
 * Tells the payment screen whether purchases go through the store (Google Play or the web payment
 * page) or through the alternative billing paywall: the store is used unless alternative billing
 * is allowed for this member. A failed check counts as the store.
 */
class StoreViewModel(
    private val ioContext: CoroutineContext,
    private val billingService: AlternativeBillingApi
) : ViewModel() {

    constructor() : this(
        ServiceLocator.get(DispatcherProvider::class.java).defaultDispatcher(),
        ServiceLocator.get(ApiFactory::class.java).create(AlternativeBillingApi::class.java)
    )

    /**
     * Answers on the main thread.
     */
    fun checkFeature(onResult: (isStoreFeatureEnabled: Boolean) -> Unit) {
        launch(
            context = ioContext,
            call = billingService::getAlternativeBilling,
            display = onResult,
            fallback = true,
            map = { billing -> billing?.isAllow != true }
        )
    }
}
