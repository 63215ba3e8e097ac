/*
 * Builds ObteVanFlowViewModel for a ViewModelProvider, creating its repository from the boost,
 * account and gateway services. It also creates a remaining-time formatter from resources and a
 * clock. Any other requested class is rejected.
 */
package app.fragment2

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.endpoints.BoostApi
import account.AccountGateway
import app.coroutines.DispatcherProvider
import date.RemainingTimeFormatterImpl
import payment.cancelflow.ObteVanFlowRepositoryImpl
import payment.cancelflow.ObteVanFlowViewModel
import java.time.Clock

class ObteVanFlowViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val boostsService: BoostApi,
    private val accountService: AccountApi,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
    private val clock: Clock
) : ViewModelProvider.Factory {
    /**
     * The cast is sound because only the exact ObteVanFlowViewModel class gets past the check
     * below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class equality, so a subclass or any unrelated ViewModel class also throws
        // IllegalArgumentException.
        if (modelClass != ObteVanFlowViewModel::class.java) {
            throw IllegalArgumentException("Cannot build view model: $modelClass")
        }
        // Each create call builds a fresh repository and formatter; only the injected services and
        // clock are shared between instances.
        return ObteVanFlowViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            repository = ObteVanFlowRepositoryImpl(
                boostsService = boostsService,
                accountService = accountService,
                accountGateway = accountGateway
            ),
            timeLeftFormatter = RemainingTimeFormatterImpl(
                resources = resources,
                clock = clock
            )
        ) as T
    }
}
