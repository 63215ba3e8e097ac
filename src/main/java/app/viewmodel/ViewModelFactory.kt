package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [Factory] is responsible for creating [ViewModel] with injected dependencies.
 *
 * The embedded [ViewModelInitializer] provides information regarding how to instantiate a [ViewModel].
 *
 */
class ViewModelFactory(vararg initializers: ViewModelInitializer<*>): ViewModelProvider.Factory {

    private val initializers: Array<ViewModelInitializer<*>> = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        var viewModel: T? = null
        // Every initializer is checked, so with duplicate classes the last match wins.
        initializers.forEach {
            // Only an exact class match counts; a subclass or superclass request finds nothing.
            if (it.clazz == modelClass) {
                viewModel = (it.initializer
                    .invoke(extras)) as? T
            }
        }
        // Throws IllegalArgumentException when no class matched or the cast gave null.
        requireNotNull(viewModel) {
            "No initializer set for given class $modelClass"
        }
        return viewModel as T
    }
}
