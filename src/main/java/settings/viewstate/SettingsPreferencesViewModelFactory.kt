/*
 * Builds the three settings view models by matching the requested class exactly. Each one gets the
 * default dispatcher from DispatcherProvider together with the payment or vertical visibility
 * service it needs. Any other class, including a subclass of a supported one, throws
 * IllegalArgumentException.
 */
package settings.viewstate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import api.endpoints.PaymentService
import api.endpoints.VerticalVisibilityApi
import app.coroutines.DispatcherProvider
import app.verticalview.VerticalViewState
import net.jalvivia.android.me.settings.preferences.SettingsGeneralViewModel
import net.jalvivia.android.me.settings.preferences.SettingsPreferencesViewModel
import net.jalvivia.android.me.settings.preferences.zenneza.ZenneZaGetViewModel
import settings.sharingliquidity.SharingLiquidityDependency

class SettingsPreferencesViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val service: PaymentService,
    private val verticalService: VerticalVisibilityApi,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The when compares Class objects by equality, so only these three exact classes match.
        val viewModel = when (modelClass) {
            SettingsPreferencesViewModel::class.java ->
                SettingsPreferencesViewModel(
                    ioContext = executorFactory.defaultDispatcher(),
                    paymentService = service
                )

            ZenneZaGetViewModel::class.java ->
                createZenneZaViewModel()

            SettingsGeneralViewModel::class.java ->
                SettingsGeneralViewModel(
                    ioContext = executorFactory.defaultDispatcher(),
                    verticalService = verticalService
                )

            else -> throw IllegalArgumentException(
                "Cannot build view model: $modelClass"
            )
        }
        // This unchecked cast holds because each branch builds exactly the class it matched.
        return viewModel as T
    }

    /**
     * Each call creates a new MutableLiveData and SharingLiquidityDependency, so separate
     * ZenneZaGetViewModel instances never share view state.
     */
    fun createZenneZaViewModel(): ZenneZaGetViewModel {
        val viewState = MutableLiveData<VerticalViewState>()

        return ZenneZaGetViewModel(
            executorFactory.defaultDispatcher(),
            verticalService,
            SharingLiquidityDependency(),
            viewState
        )
    }
}
