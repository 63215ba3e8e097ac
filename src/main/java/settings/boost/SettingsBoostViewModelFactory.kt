/*
 * Builds the two boost settings view models for the ViewModelProvider. The get-boost view model
 * shares one MutableLiveData with an interactor whose state updater posts into it, so what the
 * interactor loads is what the view observes. That interactor combines an account repository, a
 * boost repository using SettingsBoostParserImpl, and a repository built from the account and
 * billing services and the clock. The other view model gets its own state holder and the account
 * API directly, with no interactor.
 */
package settings.boost

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.endpoints.AlternativeBillingApi
import api.endpoints.BoostApi
import app.coroutines.DispatcherProvider
import java.time.Clock
import settings.boost2.SettingsAccountRepository
import settings.boost2.SettingsBoostRepository
import settings.boost2.Refreshable as SettingsBoostInteractor
import settings.boost2.BoostSettingsLoader as SettingsBoostInteractorImpl
import settings.boost.state.SettingsBoostState
import settings.boost.state.SettingsBoostStateUpdater
import settings.repository.SettingsAccountRepositoryImpl
import settings.repository.SettingsBoostRepositoryImpl
import settings.repository.SettingsIsOnGpbRepositoryImpl

class SettingsBoostViewModelFactory(
   private val resources: Resources,
   private val clock: Clock,
   private val boostService: BoostApi,
   private val executorFactory: DispatcherProvider,
   private val accountService: AccountApi,
   private val billingService: AlternativeBillingApi
) : ViewModelProvider.Factory {
   /**
    * Matching compares the class for equality, so a subclass or any other class falls through to
    * the exception. Each unchecked cast matches because its branch is reached only for exactly
    * that class.
    */
   override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return when (modelClass) {
         SettingsGetBoostViewModel::class.java -> createGetBoostViewModel() as T
         SettingsBoostViewModel::class.java -> createSettingsBoostViewModel() as T
         else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
      }
   }

   fun createGetBoostViewModel(): SettingsGetBoostViewModel {
      // Each view model gets a new state holder, so two instances never share state.
      val viewState: MutableLiveData<SettingsBoostState> = MutableLiveData()
      return SettingsGetBoostViewModel(
         interactor = createInteractor(viewState),
         liveData = viewState,
         coroutineContext = executorFactory.defaultDispatcher()
      )
   }

   fun createSettingsBoostViewModel(): SettingsBoostViewModel {
      val viewState: MutableLiveData<SettingsBoostState> = MutableLiveData()
      // Receives the default dispatcher for background work and the main dispatcher separately.
      return SettingsBoostViewModel(
         viewState = viewState,
         accountApi = accountService,
         coroutineContext = executorFactory.defaultDispatcher(),
         mainCoroutineContext = executorFactory.mainDispatcher()
      )
   }

   /**
    * Every call creates a new state updater, new repositories and a new parser, all bound to the
    * given state holder.
    */
   fun createInteractor(viewState: MutableLiveData<SettingsBoostState>): SettingsBoostInteractor {
      val stateUpdater = SettingsBoostStateUpdater(
         stateUpdate = viewState::postValue,
         resources = resources,
         clock = clock
      )
      val isOnGpbRepository = SettingsIsOnGpbRepositoryImpl(accountService, billingService, clock)
      val accountRepository: SettingsAccountRepository = SettingsAccountRepositoryImpl(accountService)
      val boostRepository: SettingsBoostRepository = SettingsBoostRepositoryImpl(
         service = boostService,
         settingsBoostParser = SettingsBoostParserImpl()
      )
      return SettingsBoostInteractorImpl(
         presenter = stateUpdater,
         accountRepository = accountRepository,
         boostRepository = boostRepository,
         isOnGpbRepository = isOnGpbRepository
      )
   }
}
