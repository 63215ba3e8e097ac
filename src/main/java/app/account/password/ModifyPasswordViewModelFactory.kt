/*
 * Wires ModifyPasswordViewModel to a chain: AccountPasswordRepository over AccountApi, wrapped by
 * PasswordLocalSource with the credential and token stores, wrapped by ModifyPasswordPresenter.
 * Each build creates one MutableLiveData that the presenter writes to and the view model exposes.
 */
package app.account.password

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.response.CredentialProvider
import api.response.TokenStore
import app.coroutines.DispatcherProvider
import account.auth.AccountPasswordRepository
import app.password.ModifyPasswordAction
import app.password.ModifyPasswordPresenter
import app.password.state.ModifyPasswordState
import account.auth.PasswordLocalSource
import app.account.errors.AccountErrorMessages as PasswordRulesProvider
import app.storage.AccessTokensStorage

internal class ModifyPasswordViewModelFactory(private val executorFactory: DispatcherProvider,
                                              private val credentialStorage: CredentialProvider,
                                              private val tokenStorage: TokenStore,
                                              private val accessTokensStorage: AccessTokensStorage,
                                              private val accountService: AccountApi,
                                              private val resources: Resources,
                                              private val packageName: String) : ViewModelProvider.Factory {

    /**
     * Only ModifyPasswordViewModel is supported, and any other class throws
     * IllegalArgumentException. The unchecked cast holds because the class was compared exactly.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == ModifyPasswordViewModel::class.java) buildViewModel() as T
        else throw IllegalArgumentException("Cannot build view model: $modelClass")


    private fun buildViewModel(): ModifyPasswordViewModel {
        val liveData = MutableLiveData<ModifyPasswordState>()
        return ModifyPasswordViewModel(
            coroutineContext = executorFactory.defaultDispatcher(),
            interactor = createInteractor(liveData),
            liveData = liveData
        )
    }

    private fun createInteractor(liveData: MutableLiveData<ModifyPasswordState>): ModifyPasswordAction {

        // PasswordRulesProvider is the import alias of AccountErrorMessages, and it is given to
        // the remote repository as errorMessage.
        val passwordRulesProvider = PasswordRulesProvider(resources, packageName)
        val remoteSource = AccountPasswordRepository(
            accountService = accountService,
            errorMessage = passwordRulesProvider
        )
        // The remote source is passed in as this layer's repository.
        val localSource = PasswordLocalSource(
            repository = remoteSource,
            credentialStorage = credentialStorage,
            tokenStorage = tokenStorage,
            accessTokensStorage = accessTokensStorage
        )
        return ModifyPasswordPresenter(
            repository = localSource,
            view = liveData::postValue
        )
    }
}
