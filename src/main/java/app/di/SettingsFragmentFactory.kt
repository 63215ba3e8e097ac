/*
 * Builds the settings, promo and payment-rescue fragments with constructor arguments, so the
 * fragment system can recreate them even though they have no no-argument constructor. When the
 * fragment manager calls instantiate with a class name, the class is loaded and matched against a
 * fixed set of fragment classes. A match goes to a private builder that wires the shared
 * dependencies into the fragment and its view-model factory. Unmatched names fall back to the
 * default FragmentFactory behaviour.
 */
package app.di

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.endpoints.AlternativeBillingApi
import api.endpoints.BoostApi
import api.endpoints.PaymentService
import api.endpoints.VerticalVisibilityApi
import api.response.CredentialProvider
import api.response.TokenStore
import app.R
import account.AccountGateway
import app.coroutines.DispatcherProvider
import app.navigation.AppRouter
import app.settings.premium.SettingsPremiumViewModelFactory
import app.settings.subscription.SettingsSubscriptionViewModelFactory
import app.storage.AccessTokensStorage
import app.tracker.EventTracker
import eligibility.EligibilityChecker
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.me.settings.boost.SettingsBoostFragment
import net.jalvivia.android.me.settings.logout.SettingsLogoutFragment
import net.jalvivia.android.me.settings.preferences.SettingsPreferencesFragment
import net.jalvivia.android.me.settings.premium.SettingsPremiumFragment
import net.jalvivia.android.me.settings.subscription.SettingsSubscriptionFragment
import net.jalvivia.android.me.settings.zen.SettingsZenFragment
import net.jalvivia.android.payment.rescue.PaymentRescueFragment
import net.jalvivia.android.settings.account.view.SettingsAccountFragment
import payment.rescue.PaymentRescueViewModelFactory
import remoteconfig.RemoteConfigProvider
import settings.account.SettingsAccountViewModelFactory
import settings.boost.SettingsBoostViewModelFactory
import logout.SettingsLogoutViewModelFactory as LogoutViewModelFactoryImpl
import settings.promo.PromoFragment
import settings.promo.PromoViewModelFactory
import settings.viewstate.SettingsPreferencesViewModelFactory
import settings.zen.ZenViewModelFactoryImpl

/**
 * Every dependency is held for the factory's lifetime and shared: the same instance goes to
 * whichever fragments or view-model factories need it, and none is created per fragment. Giving a
 * screen a new dependency means adding it here and to whatever constructs this factory.
 */
class SettingsFragmentFactory(
    private val router: AppRouter,
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService,
    private val accountService: AccountApi,
    private val verticalService: VerticalVisibilityApi,
    private val authService: AccessTokenApi,
    private val credentialStorage: CredentialProvider,
    private val accessTokensStorage: AccessTokensStorage,
    private val tokenStorage: TokenStore,
    private val tracker: EventTracker,
    private val resources: Resources,
    private val accountGateway: AccountGateway,
    private val eligibilityChecker: EligibilityChecker,
    private val remoteConfig: RemoteConfigProvider,
    private val boostService: BoostApi,
    private val clock: Clock,
    private val webViewPaymentService: PaymentService,
    private val billingService: AlternativeBillingApi
) : FragmentFactory() {

    /**
     * The view-model factory is wrapped in a lambda, so it is built only when the fragment invokes
     * the lambda, with a new one each time. The other builders follow the same pattern, except the
     * promo one.
     */
    private fun createAccountFragment(): Fragment = SettingsAccountFragment(router) {
        SettingsAccountViewModelFactory(
            executorFactory = executorFactory,

            membersService = membersService,
            accountService = accountService,

            remoteConfig = remoteConfig,
            resources = resources,
        )
    }

    private fun createLogoutFragment(): Fragment = SettingsLogoutFragment(router) {
        LogoutViewModelFactoryImpl(
            executorFactory = executorFactory,

            authService = authService,
            credentialStorage = credentialStorage,

            accessTokensStorage = accessTokensStorage,
            tokenStorage = tokenStorage,
        )
    }

    /**
     * Takes two lambdas, one per view-model factory. The second builds a subscription view-model
     * factory with the same arguments as createSubscriptionFragment, so a change to one usually
     * has to be mirrored in the other.
     */
    private fun createPreferencesFragment(): Fragment = SettingsPreferencesFragment(router, tracker, remoteConfig,
        {
            SettingsPreferencesViewModelFactory(
                executorFactory = executorFactory,

                service = webViewPaymentService,
                verticalService = verticalService,
            )
        },
        {
            SettingsSubscriptionViewModelFactory(
                executorFactory = executorFactory,

                resources = resources,
                accountService = accountService,
                clock = clock,
                webViewPaymentService = webViewPaymentService
            )
        }
    )

    private fun createPremiumFragment(): Fragment = SettingsPremiumFragment(router) {
        SettingsPremiumViewModelFactory(
            executorFactory = executorFactory,

            resources = resources,
            accountGateway = accountGateway,
            eligibilityChecker = eligibilityChecker
        )
    }

    private fun createSubscriptionFragment(): Fragment = SettingsSubscriptionFragment(router) {
        SettingsSubscriptionViewModelFactory(
            executorFactory = executorFactory,

            resources = resources,
            accountService = accountService,
            clock = clock,
            webViewPaymentService = webViewPaymentService
        )
    }

    private fun createZenFragment(): Fragment = SettingsZenFragment(router) {
        ZenViewModelFactoryImpl(
            executorFactory = executorFactory,
            resources = resources,
            accountGateway = accountGateway,
            eligibilityChecker = eligibilityChecker,
        )
    }

    /**
     * Unlike the other builders, this one creates the view-model factory eagerly and passes it as
     * an object, so each returned fragment gets its own instance, built at the moment the fragment
     * is.
     */
    private fun createPromoFragment(): PromoFragment {
        val promoViewModelFactory = PromoViewModelFactory(
            executorFactory = executorFactory,
            verticalService = verticalService,
        )
        return PromoFragment(
            promoViewModelFactory = promoViewModelFactory,
            remoteConfigProvider = remoteConfig,
        )
    }

    // Settings screens get their dependencies here; any other class uses the default factory.
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // loadFragmentClass throws Fragment.InstantiationException when the name cannot be loaded
        // or does not name a Fragment, so such names never reach the when.
        val clazz = loadFragmentClass(classLoader, className)
        // Matching uses exact class equality, so a subclass of a listed fragment is not matched
        // and goes to the default instantiation. For example, a name that resolves to
        // PromoFragment goes to createPromoFragment, but a subclass of PromoFragment does not.
        return when (clazz) {
            SettingsAccountFragment::class.java -> createAccountFragment()
            SettingsLogoutFragment::class.java -> createLogoutFragment()
            SettingsPreferencesFragment::class.java -> createPreferencesFragment()
            SettingsPremiumFragment::class.java -> createPremiumFragment()
            SettingsZenFragment::class.java -> createZenFragment()
            SettingsBoostFragment::class.java -> createBoostFragment()
            SettingsSubscriptionFragment::class.java -> createSubscriptionFragment()
            PaymentRescueFragment::class.java -> createPaymentRescueFragment()
            PromoFragment::class.java -> createPromoFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    private fun createPaymentRescueFragment(): PaymentRescueFragment {
        return PaymentRescueFragment(
            viewModelFactory = {
                PaymentRescueViewModelFactory(
                    executorFactory = executorFactory,
                    eligibilityChecker = eligibilityChecker
                )
            }
        ).apply {
            // apply sets the arguments before the fragment is returned, so every instance built
            // here carries the bundle that createArguments produces for this same fixed value.
            arguments = PaymentRescueFragment.createArguments("1176")
        }
    }

    /**
     * Unlike the other settings screens, this fragment gets no router. The view-model factory's
     * arguments are positional rather than named, so their order must follow its constructor's
     * parameter order.
     */
    private fun createBoostFragment(): Fragment = SettingsBoostFragment {
        SettingsBoostViewModelFactory(
            resources,
            clock,
            boostService,
            executorFactory,
            accountService,
            billingService
        )
    }
}
