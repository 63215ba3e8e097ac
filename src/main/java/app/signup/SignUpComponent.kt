/*
 * Wires the sign-up flow by hand. Each collaborator is built once, in declaration order, and only
 * the view model is exposed. SignUpPresenter posts SignUpState to a MutableLiveData, and the view
 * model receives that same instance as read-only LiveData. SignUpService calls the configuration
 * fetcher, which syncs remote config through RemoteConfigSyncImpl.
 */
package app.signup

import androidx.lifecycle.MutableLiveData
import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.endpoints.ConfigurationsApi
import api.response.CredentialProvider
import app.configuration.remote.ConfigurationFetcher
import app.configuration.remote.RemoteConfigSyncImpl
import app.fraud.BlackboxSource
import login.LoginEvents
import app.config.RemoteConfigHelper
import app.signup.campaign.SignUpPresenter
import app.signup.campaign.SignUpState
import app.signup.contract.SignUpInteractorImpl
import app.signup.service.SignUpService
import app.profile.capture.IxleNorStepsFactory as IxleNorStepsProvider
import app.tracker.CampaignState
import app.tracker.FacebookTracker
import app.tracker.Trigger
import app.tracker.UserPropertySetter
import kotlin.coroutines.CoroutineContext
import logging.Logger
import remoteconfig.RemoteConfigStore as MutableRemoteConfig
import remoteconfig.RemoteConfigProvider

internal class SignUpComponent(
    private val accountService: AccountApi,
    private val authService: AccessTokenApi,
    private val deviceFingerPrinter: BlackboxSource,
    private val campaignState: CampaignState,
    private val facebookTracker: FacebookTracker,
    private val registrationCampaignTracker: Trigger,
    private val segmentationCampaignTracker: UserPropertySetter,
    private val credentialStorage: CredentialProvider,
    private val configurationService: ConfigurationsApi,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val remoteConfig: RemoteConfigProvider,
    private val ixleNorStepsFactory: IxleNorStepsProvider,
    private val peldaNiaStepsFactory: common.ids.IdSetProvider,
    private val connectTask: LoginEvents,
    coroutineContext: CoroutineContext
) {

    private val liveData = MutableLiveData<SignUpState>()
    /**
     * postValue may be called from any thread, and the value is delivered on the main thread. If
     * several posts happen before delivery, only the last one is kept.
     */
    private val presenter = SignUpPresenter(
        liveData::postValue,
        campaignState,
        facebookTracker,
        registrationCampaignTracker,
        segmentationCampaignTracker
    )
    /**
     * remoteConfig is passed twice: once as a reader, and once cast to RemoteConfigStore. The cast
     * throws ClassCastException if the provider does not implement that type.
     */
    private val remoteConfigSync = RemoteConfigSyncImpl(
        remoteConfig,
        remoteConfig as MutableRemoteConfig,
        ixleNorStepsFactory::steps,
        peldaNiaStepsFactory::getIds
    )
    /**
     * Warnings are routed to Logger.instance, and the refresh decision is derived from remoteConfig.
     */
    private val configurationFetcher = ConfigurationFetcher(
        configurationService,
        remoteConfigHelper,
        remoteConfigSync,
        Logger.instance::w,
        ConfigurationFetcher.always(remoteConfig)
    )
    /**
     * This must stay below configurationFetcher, because property initializers run in declaration
     * order.
     */
    private val signUpService = SignUpService(
        accountService,
        deviceFingerPrinter,
        campaignState,
        authService,
        credentialStorage,
        remoteConfig,
        configurationFetcher
    )
    private val interactor = SignUpInteractorImpl(presenter, signUpService, connectTask)
    /**
     * The view model gets the same liveData the presenter posts to, so its observers see every
     * state the presenter publishes.
     */
    private val viewModel = SignUpViewModel(interactor, liveData, coroutineContext)

    internal val signUpViewModel: SignUpViewModel get() = viewModel

}
