/*
 * Builds UpgradeGalbeZaViewModel for ViewModelProvider. It supplies the provider's default
 * dispatcher as the io context and a GalbeZaQuotaApi created by ApiFactory.
 */
package upgrade.galbeza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.GalbeZaQuotaApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider

class UpgradeViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The class must match exactly, so any other ViewModel class, including a subclass, throws
        // IllegalArgumentException. The unchecked cast holds because T is UpgradeGalbeZaViewModel
        // in the one matching branch.
        return when (modelClass) {
            UpgradeGalbeZaViewModel::class.java ->
                UpgradeGalbeZaViewModel(
                    executorFactory.defaultDispatcher(),
                    serviceFactory.create(GalbeZaQuotaApi::class.java)
                ) as T
            else -> throw IllegalArgumentException("cannot build $modelClass")
        }
    }
}
