/*
 * Supplies the reason flow's view models to ViewModelProvider, building a new instance on each
 * create call. Both get the provider's default dispatcher as their io context, and their other
 * dependencies come from the constructor fields or are made from them.
 */
package cancellation

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import fendetor.FendeTorViewModel
import account.AccountGateway
import gender.ResourcesGenderedResources
import gender2.GenderGetStringViewModel
import api.endpoints.PaymentService

/**
 * Factory for [FendeTorViewModel] and [GenderGetStringViewModel]
 */
class ReasonViewModelFactory(
    private val serviceFactory: ApiFactory,
    private val executorFactory: DispatcherProvider,
    private val accountGateway: AccountGateway,
    private val resources: Resources
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches exact classes only; any other class throws, which keeps the unchecked cast to T
        // sound.
        return when (modelClass) {
            FendeTorViewModel::class.java -> buildFendeTorViewModel()
            // Built inline with the account gateway and a gendered text formatter over the
            // resources; unlike FendeTorViewModel it receives no main context.
            GenderGetStringViewModel::class.java -> GenderGetStringViewModel(
                ioContext = executorFactory.defaultDispatcher(),
                accountGateway = accountGateway,
                genderTextFormatter = ResourcesGenderedResources(resources)
            )
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    /**
     * Builds FendeTorViewModel with a new PaymentService from serviceFactory.
     */
    private fun buildFendeTorViewModel() = FendeTorViewModel(
        service = serviceFactory.create(PaymentService::class.java),
        ioContext = executorFactory.defaultDispatcher(),
        mainContext = executorFactory.mainDispatcher()
    )
}
