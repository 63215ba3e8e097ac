/*
 * Fills a FragmentProviderRegistry with builders for the settings, settings-home, alerts, login,
 * suspended-account, gender-change and pseudo/city screens. Each builder is a lambda passed to
 * register together with the fragment's class. The lambda resolves shared objects such as the
 * router, dispatchers, token stores, tracker and remote config from the Resolver. It makes API
 * services through ApiFactory.create, wraps them in the screen's view-model or module factories,
 * and returns the fragment. The Resources and Context given to provideSettings are captured by the
 * lambdas, and the Context is read only for its package name.
 */
package app.home

// OUT: import accountsettings.AccountSettingsFragment
import android.content.Context
import android.content.res.Resources
import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.endpoints.AlternativeBillingApi
import api.endpoints.BoostApi
import api.endpoints.GenderChangeApi
import api.endpoints.PaymentService
import api.endpoints.VerticalVisibilityApi
import api.response.ApiFactory
import api.response.CredentialProvider
import api.response.TokenStore
import app.account.password.ModifyPasswordViewModelFactory
import app.coroutines.DispatcherProvider
import app.di.SettingsFragmentFactory as SettingsHomeFragmentFactory
import app.navigation.AppRouter
import app.registry.Resolver
import app.settings.alerts.SettingsAlertsFragment
import app.settings.alerts.SettingsAlertsViewModelFactory
import app.settings.screen.LoginFragment
import app.settings.screen.SettingsHomeFragment
import app.settings.screen.SuspendedAccountFragment
import app.tracker.EventTracker
import api.endpoints.GeoService
import app.account.errors.AccountErrorMessages
import app.dispatch.UserInfoEditModule
import app.userinfo.UserInfoModule
import binding.ListenerBinder
import presenter.PresenterFactory
import ui.editpseudocity.EditPseudoCityFragment
import eligibility.EligibilityChecker
import genderchange.GenderChangeFragment
import genderchange.GenderChangeViewModelFactory
// OUT: import modules.createDispatchModule
// OUT: import modules.createUserInfoModule
// OUT: import modules.createValidationModule
import account.accountGateway
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import settings.SettingsFragment
import settings.SettingsFragmentFactory
import app.session.AccessTokensStorage
import java.time.Clock

/**
 * All Resolver lookups sit inside the builder lambdas, so they run each time a builder is invoked.
 * Each invocation constructs a new fragment with its own modules and factories.
 */
fun FragmentProviderRegistry.provideSettings(
    injection: Resolver,
    resources: Resources,
    context: Context
) {

    /* OUT (accountsettings.AccountSettingsFragment and modules.create*Module are in no file, and no route opens it)
    register(AccountSettingsFragment::class.java) {
        val userInfoModule = injection.createUserInfoModule()
        val validationModule = injection.createValidationModule()
        val dispatchModule = injection.createDispatchModule(context)
        // The three interactors come from separate modules, and their presenters need this
        // fragment instance as a listener, so the fragment must exist before binding.
        val fragment = AccountSettingsFragment(
            validationModule.interactor,
            dispatchModule.interactor,
            userInfoModule.interactor,
            injection.get(AppRouter::class.java)
        )
        // bind the fragment to each module
        ListenerBinder.bind(validationModule.presenter, fragment).attach(fragment)
        // Each presenter gets its own binding to the same fragment; dropping one leaves that
        // module's results with no listener.
        ListenerBinder.bind(dispatchModule.presenter, fragment).attach(fragment)
        ListenerBinder.bind(userInfoModule.presenter, fragment).attach(fragment)
        fragment
    }

    */
    // The pseudo/city screen takes the three account modules of the block above: its presenters
    // report to the fragment once it is created.
    register(EditPseudoCityFragment::class.java) {
        // One DispatcherProvider, AccountApi and GeoService are shared by the three modules.
        // AccountApi goes to the user-info module, the validator and the edit module, and
        // GeoService goes to the user-info and edit modules.
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val accountApi = injection.get(ApiFactory::class.java).create(AccountApi::class.java)
        val geoService = injection.get(ApiFactory::class.java).create(GeoService::class.java)
        val userInfoModule = UserInfoModule(dispatcherProvider, accountApi, geoService)
        // Validation goes through AccountValidator, whose error texts come from
        // AccountErrorMessages built on the same Resources and the app's package name.
        // PresenterFactory wraps the validator with the dispatcher provider.
        val validationModule = PresenterFactory(dispatcherProvider, accountvalidation.AccountValidator(accountApi, AccountErrorMessages(resources, context.packageName)))
        val dispatchModule = UserInfoEditModule(dispatcherProvider, accountApi, geoService)
        // The fragment receives one piece of each module (interactor, presenter, controller) as
        // inputs. Other pieces are bound back to it below, so the fragment has to be constructed
        // first.
        val fragment = EditPseudoCityFragment(
            userInfoModule.interactor,
            validationModule.presenter,
            dispatchModule.controller,
            injection.get(AppRouter::class.java)
        )
        // Each module exposes a different object for the return path: listener, view or presenter.
        // Each one is bound to the same fragment and its binding attached to that fragment, and
        // all three happen before the fragment is handed back to the registry.
        ListenerBinder.bind(validationModule.listener, fragment).attach(fragment)
        ListenerBinder.bind(dispatchModule.view, fragment).attach(fragment)
        ListenerBinder.bind(userInfoModule.presenter, fragment).attach(fragment)
        fragment
    }

    // The settings screen takes a router and a factory. The factory from the settings package gets
    // the services and stores it may pass on, including members, account, vertical-visibility,
    // access-token and payment APIs, the credential and token stores, the tracker, remote config
    // and a Clock.
    register(SettingsFragment::class.java) {
        val router = injection.get(AppRouter::class.java)
        val fragmentFactory = SettingsFragmentFactory(
            router = injection.get(AppRouter::class.java),
            executorFactory = injection.get(DispatcherProvider::class.java),
            membersService = injection.get(ApiFactory::class.java).create(MembersService::class.java),
            accountService = injection.get(ApiFactory::class.java).create(AccountApi::class.java),
            verticalService = injection.get(ApiFactory::class.java).create(VerticalVisibilityApi::class.java),
            authService = injection.get(ApiFactory::class.java).create(AccessTokenApi::class.java),
            credentialStorage = injection.get(CredentialProvider::class.java),
            accessTokensStorage = injection.get(AccessTokensStorage::class.java),
            tokenStorage = injection.get(TokenStore::class.java),
            tracker = injection.get(EventTracker::class.java),
            resources = resources,
            remoteConfig = injection.get(RemoteConfigProvider::class.java),
            webViewPaymentService = injection.get(ApiFactory::class.java).create(PaymentService::class.java),
            clock = injection.get(Clock::class.java),
        )
        SettingsFragment(router, fragmentFactory)
    }

    register(SettingsHomeFragment::class.java) {

        // SettingsHomeFragmentFactory is the import alias for app.di.SettingsFragmentFactory, a
        // different class from the settings.SettingsFragmentFactory used above. Besides the same
        // core services, it also gets the account gateway from the resolver's accountGateway
        // extension, the eligibility checker, and the boost and alternative-billing APIs.
        SettingsHomeFragment(
            router = injection.get(AppRouter::class.java),
            settingsFragmentFactory = SettingsHomeFragmentFactory(
                router = injection.get(AppRouter::class.java),
                executorFactory = injection.get(DispatcherProvider::class.java),
                membersService = injection.get(ApiFactory::class.java).create(MembersService::class.java),
                accountService = injection.get(ApiFactory::class.java).create(AccountApi::class.java),
                verticalService = injection.get(ApiFactory::class.java).create(VerticalVisibilityApi::class.java),
                authService = injection.get(ApiFactory::class.java).create(AccessTokenApi::class.java),
                credentialStorage = injection.get(CredentialProvider::class.java),
                accessTokensStorage = injection.get(AccessTokensStorage::class.java),
                tokenStorage = injection.get(TokenStore::class.java),
                tracker = injection.get(EventTracker::class.java),
                resources = resources,
                accountGateway = injection.accountGateway(),
                eligibilityChecker = injection.get(EligibilityChecker::class.java),
                remoteConfig = injection.get(RemoteConfigProvider::class.java),
                boostService = injection.get(ApiFactory::class.java).create(BoostApi::class.java),
                clock = injection.get(Clock::class.java),
                billingService = injection.get(ApiFactory::class.java).create(AlternativeBillingApi::class.java),
                webViewPaymentService = injection.get(ApiFactory::class.java).create(PaymentService::class.java)
            )
        )

    }

    // Unlike the other screens, the alerts view-model factory receives ApiFactory itself rather
    // than created services. EventTracker is looked up twice, once for the factory and once for
    // the fragment.
    register(SettingsAlertsFragment::class.java) {
        val dispatcherProvider = injection.get(DispatcherProvider::class.java)
        val apiFactory = injection.get(ApiFactory::class.java)
        SettingsAlertsFragment(
            SettingsAlertsViewModelFactory(
                dispatcherProvider = dispatcherProvider,
                apiFactory = apiFactory,
                res = resources,
                eventTracker = injection.get(EventTracker::class.java)
            ),
            injection.get(AppRouter::class.java),
            eventTracker = injection.get(EventTracker::class.java)
        )
    }

    // This screen needs no API service, only the router and remote config.
    register(SuspendedAccountFragment::class.java) {
        val router = injection.get(AppRouter::class.java)
        val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
        SuspendedAccountFragment(router, remoteConfigProvider)
    }

    // The login screen takes a ModifyPasswordViewModelFactory. That factory gets the credential
    // provider, both token stores, the account API, and the Resources together with the package
    // name read from the context.
    register(LoginFragment::class.java) {
        val router = injection.get(AppRouter::class.java)
        val credentialsProvider = injection.get(CredentialProvider::class.java)
        val tokenStore = injection.get(TokenStore::class.java)
        val accessTokenStorage = injection.get(AccessTokensStorage::class.java)
        val accountApi = injection.get(ApiFactory::class.java).create(AccountApi::class.java)
        val packageName = context.packageName
        val modifyPasswordViewModelFactory = ModifyPasswordViewModelFactory(
            injection.get(DispatcherProvider::class.java),
            credentialsProvider,
            tokenStore,
            accessTokenStorage,
            accountApi,
            resources,
            packageName
        )
        LoginFragment(router, modifyPasswordViewModelFactory)
    }

    // The view-model factory is passed as a provider lambda. ApiFactory is resolved once when the
    // fragment is built and then captured. Each call of the lambda resolves DispatcherProvider
    // again, calls ApiFactory.create again for AccountApi and GenderChangeApi, and builds a new
    // GenderChangeViewModelFactory.
    register(GenderChangeFragment::class.java) {
        val apiFactory: ApiFactory = injection.get(ApiFactory::class.java)
        val router = injection.get(AppRouter::class.java)
        val remoteConfigProvider = injection.get(RemoteConfigProvider::class.java)
        val eventTracker = injection.get(EventTracker::class.java)
        GenderChangeFragment(
            router = router,
            remoteConfigProvider = remoteConfigProvider,
            eventTracker = eventTracker,
            genderChangeViewModelFactoryProvider = {
                GenderChangeViewModelFactory(
                    executorFactory = injection.get(DispatcherProvider::class.java),
                    accountService = apiFactory.create(AccountApi::class.java),
                    customerCareService = apiFactory.create(GenderChangeApi::class.java),
                    resources = resources
                )
            }
        )
    }
}
