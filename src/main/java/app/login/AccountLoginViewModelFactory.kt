/*
 * Builds the auto-login view model for the ViewModelProvider, giving it the default and main
 * dispatchers from the dispatcher provider plus the login API; any other requested class fails
 * with an IllegalArgumentException.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AutoLoginApi
import app.coroutines.DispatcherProvider
import net.jalvivia.android.auto.login.AutoLoginViewModel

internal class AccountLoginViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val tokenService: AutoLoginApi
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // The when compares Class objects by equality, so only this exact class matches, and a
        // subclass falls through to the exception.
        AutoLoginViewModel::class.java ->
            AutoLoginViewModel(
                executorFactory.defaultDispatcher(),
                executorFactory.mainDispatcher(),
                tokenService
            ) as T
        else -> throw IllegalArgumentException("cannot build $modelClass")
    }
}
