/*
 * Builds the unlogged home fragments, whose constructors need dependencies, by pulling each
 * dependency from the Resolver. The fragment manager calls instantiate with a class name. Four
 * known classes are built by hand here, and any other class falls back to FragmentFactory's
 * default construction. Fragments that build view models take a trailing lambda that creates their
 * view-model factory. The dependencies that lambda captures are resolved when the fragment is
 * created. The regform modules also receive the Resources given to this factory.
 */
package app.home.navigation

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.endpoints.ConfigurationsApi
import api.endpoints.GeoService
import api.response.ApiFactory
import api.response.CredentialProvider
import app.analytics.login.LoginFragment
import app.coroutines.DispatcherProvider
import app.flags.FeatureToggles
import app.fraud.BlackboxSource
import app.location2.LocationComponent
import app.navigation.AppRouter
import app.registry.Resolver
import app.signup.SignUpComponent
import app.tracker.CampaignState
import app.tracker.CustomEventTracker
import app.tracker.EventTracker
import app.tracker.FacebookTracker
import app.tracker.ServiceLocator
import app.tracker.Trigger
import app.tracker.UserPropertySetter
import auth.landing.LandingFragment
import birthdate.BirthdateRegformModule
import brand.BrandResources
import common.ids.IdSetProvider
import app.config.RemoteConfigHelper as RemoteConfig
import email.EmailModule
import login.LoginEvents
import feature.recover.RecoverPasswordFragment
import feature.recover.RecoverPasswordViewModelFactory
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import net.jalvivia.android.reg.form.RegFormFragment
import nickname.NicknameModule
import password.PasswordModule
import app.profile.capture.IxleNorStepsFactory
import regform.RegformViewModelFactory
import remoteconfig.RemoteConfigProvider
import java.time.Clock

internal class HomeFragmentFactory(private val injection: Resolver, private val resources: Resources) :
    FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matching is by exact class, so a subclass of one of these fragments falls through to
        // super. The default FragmentFactory path needs a no-argument constructor, so any new
        // fragment with constructor parameters must get a branch here.
        return when (loadFragmentClass(classLoader, className)) {
            LandingFragment::class.java -> createWelcomeFragment()
            LoginFragment::class.java -> createLoginFragment()
            RecoverPasswordFragment::class.java -> createForgottenPasswordFragment()
            RegFormFragment::class.java -> createRegFormFragment()
            else -> super.instantiate(classLoader, className)
        }
    }

    private fun createWelcomeFragment() = LandingFragment(
        injection.get(EventTracker::class.java),
        injection.get(RemoteConfigProvider::class.java)
    )

    private fun createLoginFragment() = LoginFragment(
        injection.get(AppRouter::class.java),
        injection.get(ApiFactory::class.java),
        injection.get(CredentialProvider::class.java),
        injection.get(EventTracker::class.java),
        injection.get(ReCaptcha::class.java),
        injection.get(CustomEventTracker::class.java),
        injection.get(FeatureToggles::class.java),
        injection.get(DispatcherProvider::class.java),
        injection.get(RemoteConfig::class.java),
        injection.get(RemoteConfigProvider::class.java),
        injection.get(BrandResources::class.java),
        injection.get(IxleNorStepsFactory::class.java),
        injection.get(IdSetProvider::class.java)
    )

    /**
     * These three values are resolved before the fragment is built so the trailing lambda captures
     * them instead of calling the resolver itself.
     */
    private fun createForgottenPasswordFragment(): Fragment {
        val eventTracker = injection.get(EventTracker::class.java)
        val executorFactory = injection.get(DispatcherProvider::class.java)
        val serviceFactory = injection.get(ApiFactory::class.java)

        return RecoverPasswordFragment(
            eventTracker,
            injection.get(RemoteConfigProvider::class.java),
            injection.get(ReCaptcha::class.java)
        ) {
            // Each call of this lambda creates a new RecoverPasswordViewModelFactory, all sharing
            // the captured executor and service factory.
            RecoverPasswordViewModelFactory(executorFactory, serviceFactory)
        }
    }

    private fun createRegFormFragment() =
        injection.run {
            val apiFactory = get(ApiFactory::class.java)
            // This single AccountApi instance is passed to the birthdate, nickname, email,
            // password and sign-up modules.
            val accountApi = apiFactory.create(AccountApi::class.java)
            // This one default dispatcher is the coroutine context for every module and component
            // built below.
            val ctx = get(DispatcherProvider::class.java).defaultDispatcher()
            val clock = get(Clock::class.java)
            val campaignState = get(CampaignState::class.java)
            val serviceLocator = get(ServiceLocator::class.java)

            RegFormFragment(
                get(EventTracker::class.java),
                clock,
                get(BrandResources::class.java),
                get(AppRouter::class.java),
                get(RemoteConfigProvider::class.java),
                get(ReCaptcha::class.java)
            ) {
                // This lambda body runs each time the fragment invokes it. The get calls inside it
                // resolve at that moment, and each run builds a fresh module graph.
                val birthdateRegformModule = BirthdateRegformModule(
                    accountApi = accountApi,
                    resources = resources,
                    clock = clock,
                    brandResources = get(BrandResources::class.java),
                    coroutineContext = ctx
                )

                val geoService = apiFactory.create(GeoService::class.java)
                val locationComponent = LocationComponent(geoService, ctx)

                val nicknameModule = NicknameModule(accountApi, resources, ctx)
                val emailModule = EmailModule(accountApi, resources, ctx)
                val passwordModule = PasswordModule(accountApi, resources, ctx)

                val accessTokenApi = apiFactory.create(AccessTokenApi::class.java)

                // Arguments are positional, so their order must match SignUpComponent's
                // constructor. Trigger and UserPropertySetter come from the ServiceLocator rather
                // than the Resolver.
                val signUpComponent = SignUpComponent(
                    accountApi,
                    accessTokenApi,
                    get(BlackboxSource::class.java),
                    campaignState,
                    get(FacebookTracker::class.java),
                    serviceLocator.getService(Trigger::class.java),
                    serviceLocator.getService(UserPropertySetter::class.java),
                    get(CredentialProvider::class.java),
                    apiFactory.create(ConfigurationsApi::class.java),
                    get(RemoteConfig::class.java),
                    get(RemoteConfigProvider::class.java),
                    get(IxleNorStepsFactory::class.java),
                    get(IdSetProvider::class.java),
                    get(LoginEvents::class.java),
                    ctx
                )

                // As the lambda's last expression, this RegformViewModelFactory is the value the
                // lambda returns.
                RegformViewModelFactory(
                    birthdateRegformModule,
                    locationComponent,
                    nicknameModule,
                    emailModule,
                    passwordModule,
                    signUpComponent,
                    get(RemoteConfigProvider::class.java)
                )
            }
        }
}
