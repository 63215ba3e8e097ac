/*
 * Lets ViewModelProvider create EvvaNixPromoCardViewModel with its collaborators wired in. The map
 * function is a TitleFormatter over the app resources, random is the shared Random, and ioContext
 * is the default dispatcher from DispatcherProvider.
 */
package syvonix

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import gender.ResourcesGenderedResources
import kotlin.random.Random
import ui.title.TitleFormatter
import remoteconfig.RemoteConfigProvider

class EvvaNixPromoCardViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Needs an exact class match, so subclasses and every other class fall through to the
        // exception.
        if (modelClass == EvvaNixPromoCardViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return createViewModel() as T
        }
        throw IllegalArgumentException("Cannot build view model: $modelClass")
    }

    /**
     * Leaves mutableLiveData at its default, so each created model gets its own new
     * MutableLiveData.
     */
    private fun createViewModel() = EvvaNixPromoCardViewModel(
        accountGateway = accountGateway,
        random = Random,
        map = TitleFormatter(resources, ResourcesGenderedResources(resources))::format,
        ioContext = executorFactory.defaultDispatcher(),
        remoteConfig = remoteConfig
    )
}
