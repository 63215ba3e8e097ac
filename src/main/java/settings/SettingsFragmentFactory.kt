/*
 * Creates the settings child fragments with their constructor dependencies, because the default
 * FragmentFactory can only call no-argument constructors. instantiate loads the requested class
 * and picks a builder for the account, logout, preferences or promo fragment. Any other class
 * falls back to the default behaviour. Most builders pass lambdas that create view model factories
 * on demand from the shared services stored in this factory's fields. The promo fragment instead
 * receives a factory built immediately. SettingsFragment installs this factory on its child
 * fragment manager.
 */
package settings

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.endpoints.PaymentService
import api.endpoints.VerticalVisibilityApi
import api.response.CredentialProvider
import api.response.TokenStorage
import app.session.AccessTokensStorage
import app.coroutines.DispatcherProvider
import app.navigation.Router
import app.settings.subscription.SettingsSubscriptionViewModelFactory
import app.tracker.EventTracker
import logout.SettingsLogoutViewModelFactory as LogoutViewModelFactoryImpl
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.me.settings.logout.SettingsLogoutFragment
import net.jalvivia.android.me.settings.preferences.SettingsPreferencesFragment
import net.jalvivia.android.settings.account.view.SettingsAccountFragment
import settings.promo.PromoFragment
import settings.promo.PromoViewModelFactory
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import settings.account.SettingsAccountViewModelFactory
import settings.viewstate.SettingsPreferencesViewModelFactory

/**
 * Holds every service that any of the four fragments needs; each builder uses only a subset.
 */
class SettingsFragmentFactory(
    private val router: Router,
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService,
    private val accountService: AccountApi,
    private val verticalService: VerticalVisibilityApi,
    private val authService: AccessTokenApi,
    private val credentialStorage: CredentialProvider,
    private val accessTokensStorage: AccessTokensStorage,
    private val tokenStorage: TokenStorage,
    private val tracker: EventTracker,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val webViewPaymentService: PaymentService,
    private val clock: Clock
) : FragmentFactory() {

    /**
     * This runs for new fragments and also when the system recreates fragments from saved state,
     * so every call must return a fresh instance.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when( loadFragmentClass(classLoader, className).kotlin) {
            SettingsAccountFragment::class -> createAccountFragment()
            SettingsLogoutFragment::class -> createLogoutFragment()
            SettingsPreferencesFragment::class -> createPreferencesFragment()
            PromoFragment::class -> createPromoFragment()
            else -> super.instantiate(classLoader, className)
        }

    /**
     * The view model factory sits inside a lambda, so it is built only when the fragment asks for
     * it.
     */
    private fun createAccountFragment() =
        SettingsAccountFragment(
            router,
            accountViewModelFactory = {
                SettingsAccountViewModelFactory(
                    executorFactory = executorFactory,
                    membersService = membersService,
                    accountService = accountService,
                    remoteConfig = remoteConfig,
                    resources = resources,
                )
            }
        )

    /**
     * Gives logout the auth service along with all three token and credential stores.
     */
    private fun createLogoutFragment() = SettingsLogoutFragment(
        router,
        logoutViewModelFactory = {
            LogoutViewModelFactoryImpl(
                executorFactory = executorFactory,
                authService = authService,
                credentialStorage = credentialStorage,
                tokenStorage = tokenStorage,
                accessTokensStorage = accessTokensStorage
            )
        }
    )

    /**
     * Both factories share the dispatcher provider and payment service; only the subscription
     * factory needs resources, account service and clock.
     */
    private fun createPreferencesFragment(): SettingsPreferencesFragment = SettingsPreferencesFragment(
        router = router,
        tracker = tracker,
        remoteConfig = remoteConfig,
        settingsPreferencesViewModelFactoryFactory = {
            SettingsPreferencesViewModelFactory(
                executorFactory,
                webViewPaymentService,
                verticalService,
            )
        },
        settingsSubscriptionViewModelFactoryFactory = {
            SettingsSubscriptionViewModelFactory(
                executorFactory,
                resources,
                accountService,
                clock,
                webViewPaymentService
            )
        }
    )

    /**
     * Unlike the other builders, this one constructs the view model factory immediately on each
     * call instead of deferring it through a lambda.
     */
    private fun createPromoFragment(): PromoFragment = PromoFragment(
        promoViewModelFactory = PromoViewModelFactory(executorFactory, verticalService),
        remoteConfigProvider = remoteConfig
    )

}
