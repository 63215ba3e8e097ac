/*
 * Builds UnsubscribeViewModel for ViewModelProvider, taking its dispatchers and API service from
 * ServiceLocator. The default dispatcher runs the request, and the main dispatcher publishes
 * state. Any other model class gets an IllegalArgumentException.
 */
package zalviza.unsubscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.SocialEventApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import locator.ServiceLocator

class UnsubscribeViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Dependencies are resolved before the model class is checked
        val dispatcherProvider = ServiceLocator.get(DispatcherProvider::class.java)
        // Each create call asks the ApiFactory for a new SocialEventApi.
        val service = ServiceLocator.get(ApiFactory::class.java).create(SocialEventApi::class.java)
        // The unchecked cast to T holds only because UnsubscribeViewModel is the one class
        // accepted.
        return when (modelClass) {
            UnsubscribeViewModel::class.java ->
                UnsubscribeViewModel(
                    coroutineContext = dispatcherProvider.defaultDispatcher(),
                    coroutineMainContext = dispatcherProvider.mainDispatcher(),
                    service = service,
                )
            else ->
                throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }
}
