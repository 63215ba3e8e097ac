/*
 * Assembles the login presenter chain for a single login screen. The view property must be
 * declared and initialised before presenter, because createPresenter reads view.asDecorated(); in
 * the reverse order view would still be null at that call. Results flow from a
 * BackgroundLoginPresenter, which runs a LoginPresenter on the background executor service. They
 * pass through LoginViewWrapper and LoginTrackingDecorator into the attachable view, which runs on
 * the default executor. The repository combines token access, configuration fetching and sync,
 * privacy opt-in sending and credential storage.
 */
package app.analytics.login

import common.ids.IdSetProvider as PeldaNiaStepsFactory
import api.endpoints.AccessTokenApi
import api.endpoints.ConfigurationsApi
import api.response.CredentialProvider
import app.coroutines.DispatcherProvider
import app.configuration.remote.ConfigurationFetcher
import app.configuration.remote.RemoteConfigSyncImpl
import app.login.repository.LoginRepositoryImpl
import app.privacy.PrivacyDataProvider
import app.privacy.PrivacyOptinsSender
import app.tracker.CustomEventTracker
import app.config.RemoteConfigHelper
import app.target.Attachable
import app.target.asDecorated
import login.result.LoginResultListener
import net.jalvivia.android.login.core.LoginPresenter
import presentation.LoginViewContract
import presentation.LoginViewWrapper
import app.profile.capture.IxleNorStepsFactory
import remoteconfig.RemoteConfigStore as MutableRemoteConfig
import remoteconfig.RemoteConfigProvider
import timber.log.Timber

class LoginModule(
    private val executorFactory: DispatcherProvider,
    private val authService: AccessTokenApi,
    private val credentialStorage: CredentialProvider,
    private val eventLogger: CustomEventTracker,
    private val configurationService: ConfigurationsApi,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val remoteConfig: RemoteConfigProvider,
    private val privacyTrackerGateway: PrivacyDataProvider,
    private val privacyTrackerSender: PrivacyOptinsSender,
    private val ixleNorStepsFactory: IxleNorStepsFactory,
    private val peldaNiaStepsFactory: PeldaNiaStepsFactory
) {

    val view: Attachable<LoginViewContract> = createView()

    val presenter: LoginResultListener = createPresenter()

    private fun createView(): Attachable<LoginViewContract> {
        // The attachable view is given the default executor, while the presenter below uses the
        // background executor service.
        return AttachableView(executorFactory.defaultExecutor())
    }

    private fun createPresenter(): LoginResultListener {
        return BackgroundLoginPresenter(
            executorFactory.backgroundExecutorService(),
            LoginPresenter(
                LoginViewWrapper(
                    LoginTrackingDecorator(
                        view.asDecorated(),
                        eventLogger
                    )
                ),
                LoginRepositoryImpl(
                    authService,
                    ConfigurationFetcher(
                        configurationService,
                        remoteConfigHelper,
                        RemoteConfigSyncImpl(
                            remoteConfig,
                            remoteConfig as MutableRemoteConfig,
                            ixleNorStepsFactory::steps,
                            peldaNiaStepsFactory::getIds
                        ),
                        ErrorLogger(Timber.Forest),
                        ConfigurationFetcher.always(remoteConfig)
                    ),
                    { privacyTrackerSender.send(privacyTrackerGateway()) },
                    credentialStorage,
                    remoteConfig
                )
            )
        )
    }

    /**
     * Passes configuration-fetch failures, including a null cause, to Timber at warning level.
     */
    class ErrorLogger(private val forest: Timber.Forest) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            forest.w(cause)
        }
    }
}
