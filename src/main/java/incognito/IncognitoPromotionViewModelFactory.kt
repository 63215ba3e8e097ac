/*
 * Builds IncognitoViewModel for the ViewModel framework, passing it the dispatcher from
 * defaultDispatcher() and the promotion module's interactor and live data; any other requested
 * class throws IllegalArgumentException.
 */
package incognito

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.incognito2.IncognitoPromotionViewModel
import app.incognito2.IncognitoViewModel

class IncognitoPromotionViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val incognitoModule: IncognitoPromotionViewModel
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == IncognitoViewModel::class.java) {
            // This cast holds because modelClass was just matched exactly to IncognitoViewModel.
            val viewModel = buildViewModel() as T
            return viewModel
        }
        throw IllegalArgumentException("cannot build ${modelClass}")
    }

    private fun buildViewModel(): IncognitoViewModel {
        return IncognitoViewModel(
            uiContext = executorFactory.defaultDispatcher(),
            promotionUseCase = incognitoModule.interactor,
            state = incognitoModule.liveData
        )
    }
}
