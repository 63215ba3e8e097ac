/*
 * Builds CallConsentViewModel for ViewModelProvider, giving it the API service and the provider's
 * default dispatcher as the context its network call runs on.
 */
package call.activation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.VideoCallApi
import app.coroutines.DispatcherProvider

internal class CallConsentViewModelFactory(
    private val service: VideoCallApi,
    private val executorFactory: DispatcherProvider
) : ViewModelProvider.Factory {

    /**
     * Any class other than CallConsentViewModel throws IllegalArgumentException. The cast holds
     * because the class is compared first.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == CallConsentViewModel::class.java) createViewModel() as T
        else throw IllegalArgumentException("Cannot build view model: $modelClass")

    private fun createViewModel(): CallConsentViewModel =
        CallConsentViewModel(service, executorFactory.defaultDispatcher())
}
