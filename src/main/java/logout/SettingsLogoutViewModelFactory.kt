/*
 * Supplies SettingsLogoutViewModel to ViewModelProvider and wires in the shared services.
 * DispatcherProvider gives the default dispatcher for the revocation work and the main dispatcher
 * for state updates. Each view model gets its own fresh MutableLiveData.
 */
package logout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import api.endpoints.AccessTokenApi
import api.response.CredentialProvider
import api.response.TokenStorage
import app.session.AccessTokensStorage

class SettingsLogoutViewModelFactory(
        private val executorFactory: DispatcherProvider,
        private val authService: AccessTokenApi,
        private val credentialStorage: CredentialProvider,
        private val accessTokensStorage: AccessTokensStorage,
        private val tokenStorage: TokenStorage,
) : ViewModelProvider.Factory {

    /**
     * Matches the exact class only; any other class, including a subclass, throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        SettingsLogoutViewModel::class.java -> createViewModel() as T
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    }

    /**
     * Calling this directly bypasses ViewModelProvider, so the instance is not retained in a
     * ViewModelStore.
     */
    fun createViewModel(): SettingsLogoutViewModel = SettingsLogoutViewModel(
            mutableLiveData = MutableLiveData(),
            coroutineContext = executorFactory.defaultDispatcher(),
            coroutineMainContext = executorFactory.mainDispatcher(),
            authService = authService,
            credentialStorage = credentialStorage,
            accessTokensStorage = accessTokensStorage,
            tokenStorage = tokenStorage,
    )

}
