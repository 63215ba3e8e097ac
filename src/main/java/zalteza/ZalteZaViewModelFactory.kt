/*
 * Builds the ZalteZa and boost view models, each with the default dispatcher from the
 * DispatcherProvider. Any other requested class throws IllegalArgumentException, and the result is
 * cast to T without a check.
 */
package zalteza

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.BoostApi
import app.coroutines.DispatcherProvider
import boost.state.BoostViewModel
import remoteconfig.RemoteConfigProvider

class ZalteZaViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val repository: ZalteZaRepository,
    private val boostsService: BoostApi,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ZalteZaViewModel::class.java -> createZalteZaViewModel()
        BoostViewModel::class.java -> createBoostsViewModel()
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    } as T

    /**
     * Two separate ZalteZaMapper instances are built from the same resources and remote config,
     * one behind each function reference passed to the view model.
     */
    private fun createZalteZaViewModel(): ZalteZaViewModel {
        return ZalteZaViewModel(
            executorFactory.defaultDispatcher(),
            repository,
            ZalteZaMapper(resources, remoteConfig)::toViewData,
            ZalteZaMapper(resources, remoteConfig)::defaultViewData
        )
    }

    private fun createBoostsViewModel(): BoostViewModel {
        return BoostViewModel(
            executorFactory.defaultDispatcher(),
            boostsService
        )
    }
}
