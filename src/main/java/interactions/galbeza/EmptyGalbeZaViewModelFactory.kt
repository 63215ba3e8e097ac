/*
 * Builds EmptyGalbeZaDescriptionViewModel for a ViewModelProvider, passing along the checker and
 * resources it was given. Both create and createViewModel use the same constructor wiring.
 */
package interactions.galbeza

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import eligibility.EligibilityChecker

class EmptyGalbeZaViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val eligibilityChecker: EligibilityChecker,
    private val resources: Resources
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because the only returning branch matches modelClass exactly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only EmptyGalbeZaDescriptionViewModel is supported; any other class throws instead
        // of returning a wrongly typed instance.
        return when (modelClass) {
            EmptyGalbeZaDescriptionViewModel::class.java -> createViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    /**
     * Can also be called directly, bypassing the provider; the context from defaultDispatcher()
     * becomes the view model's ioContext, so the eligibility check runs there.
     */
    fun createViewModel(): EmptyGalbeZaDescriptionViewModel {
        return EmptyGalbeZaDescriptionViewModel(
            executorFactory.defaultDispatcher(),
            eligibilityChecker,
            resources
        )
    }
}
