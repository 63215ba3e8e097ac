/*
 * Builds the settings account view models from shared services and dispatchers. create picks a
 * builder by exact class match and throws for any other class. Each account view model gets its
 * own MutableLiveData. That holder is the view model's state and also the presenter's view, so
 * presenter output reaches observers through postValue. The interactor then connects that
 * presenter to a repository built from the injected services.
 */
package settings.account

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import api.endpoints.AccountApi
import gender.GenderParserImpl
import gender.GenderResIdProviderImpl
import gender.ResourcesGenderedResources
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import settings.account.repository.SettingsAccountRepositoryImpl
import settings.account2.SettingsAccountPresenter as SettingsAccountInteractor
import settings.account2.SettingsAccountPresenterImpl as SettingsAccountInteractorImpl
import settings.account3.EmailResendState
import settings.account3.SettingsAccountPresenter
import settings.account3.SettingsAccountState

/**
 * The casts in create are unchecked, but they hold because each branch returns the class it
 * matched.
 */
@Suppress("UNCHECKED_CAST")
class SettingsAccountViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService,
    private val accountService: AccountApi,
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching uses class equality, so a subclass of either view model falls to the exception.
        return when (modelClass) {
            SettingsAccountViewModel::class.java -> createAccountViewModel() as T
            EmailViewModel::class.java -> createEmailViewModel() as T
            else -> throw IllegalArgumentException(
                "Cannot build view model: $modelClass"
            )
        }
    }

    private fun createEmailViewModel() = EmailViewModel(
        mutableLiveData = MutableLiveData<EmailResendState>(),
        accountService = accountService,
        coroutineContext = executorFactory.defaultDispatcher(),
        coroutineMainContext = executorFactory.mainDispatcher()
    )

    private fun createAccountViewModel(): SettingsAccountViewModel {
        val state = MutableLiveData<SettingsAccountState>()
        return SettingsAccountViewModel(
            createInteractor(state),
            liveData = state,
            coroutineContext = executorFactory.defaultDispatcher()
        )
    }

    private fun createInteractor(state: MutableLiveData<SettingsAccountState>): SettingsAccountInteractor {
        val presenter = SettingsAccountPresenter(
            view = state::postValue,
            genderTextFormatter = ResourcesGenderedResources(resources),
            placeholderFormatter = GenderResIdProviderImpl()
        )
        val repository = SettingsAccountRepositoryImpl(
            membersService, accountService, remoteConfig, GenderParserImpl()
        )
        return SettingsAccountInteractorImpl(
            presenter,
            repository
        )
    }

}
