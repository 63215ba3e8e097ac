package fendetor

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import java.time.Clock

/**
 * Builds a factory that only knows FendeTorGPBViewModel, so asking it for any other
 * ViewModel class fails. Requests run on the default dispatcher.
 */
fun createFactory(
    serviceFactory: ApiFactory,
    executorFactory: DispatcherProvider,
    clock: Clock
): ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {

    addInitializer(FendeTorGPBViewModel::class) {
        FendeTorGPBViewModel(
            service = serviceFactory.create(AccountApi::class.java),
            ioContext = executorFactory.defaultDispatcher(),
            clock = clock
        )
    }

}.build()
