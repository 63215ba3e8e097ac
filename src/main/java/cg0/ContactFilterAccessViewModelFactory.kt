/*
 * Builds ContactFilterAccessViewModel instances that run on the default dispatcher. Each one
 * reuses the module's single state LiveData and interactor, so every view model created here
 * shares them.
 */
package cg0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider

class ContactFilterAccessViewModelFactory(
    private val contactFilterAccessModule: ContactFilterAccessModule,
    private val executorFactory: DispatcherProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            // The when compares Class objects by equality, so only this exact class is built; any
            // other class, a subclass included, throws IllegalArgumentException.
            ContactFilterAccessViewModel::class.java -> createViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    private fun createViewModel(): ContactFilterAccessViewModel =
        ContactFilterAccessViewModel(
            executorFactory.defaultDispatcher(),
            contactFilterAccessModule.state,
            contactFilterAccessModule.interactor
        )

}
