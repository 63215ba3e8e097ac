/*
 * Registers two factories on a FragmentProviderRegistry, each keyed by a class and building its
 * object from dependencies fetched out of the Resolver. The AudioRecordViewModel factory also
 * builds a LogHelper inline. The AppComponent factory builds a fragment factory and passes a
 * lambda that creates the view-model factory. The routing file chooses between these same two
 * classes, so both keys need to be registered for either flag value to resolve.
 */
package by0

import android.content.res.Resources
import dy.getInjectionScope
import app.home.FragmentProviderRegistry
import app.coroutines.DispatcherProvider
import hy0.AppComponent
import app.fragment2.AppFragmentFactory
import app.fragment2.ObteVanFlowViewModelFactory
import account.accountGateway
import i50.BrandResources
import app.tracker.EventTracker
import app.registry.Resolver
import java.time.Clock
import remoteconfig.RemoteConfigProvider
import api.endpoints.AccountApi
import api.endpoints.BoostApi
import api.endpoints.PaymentService
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import api.response.ApiFactory
import app.navigation.AppRouter

internal fun FragmentProviderRegistry.registerProviders(
  injection: Resolver,
  resources: Resources
) {
  // Dependencies are resolved only when the registry runs this lambda. RemoteConfigProvider is
  // requested twice, once for the view model and once for its LogHelper.
  register(AudioRecordViewModel::class.java) {
    AudioRecordViewModel(
      appRouter = injection.get(AppRouter::class.java),
      remoteConfig = injection.get(RemoteConfigProvider::class.java),
      logHelper = LogHelper(
        resources = resources,
        eventTracker = injection.get(EventTracker::class.java),
        dispatcherProvider = injection.get(DispatcherProvider::class.java),
        apiFactory = injection.get(ApiFactory::class.java),
        scope = injection.getInjectionScope(),
        reCaptcha = injection.get(ReCaptcha::class.java),
        remoteConfig = injection.get(RemoteConfigProvider::class.java),
        clock = injection.get(Clock::class.java)
      )
    )
  }
  register(AppComponent::class.java) {
    // The fragment factory is built once per AppComponent. Each call of the viewModelFactory
    // lambda builds a new ObteVanFlowViewModelFactory and calls ApiFactory.create again for
    // BoostApi and AccountApi.
    AppComponent(
      appRouter = injection.get(AppRouter::class.java),
      eventTracker = injection.get(EventTracker::class.java),
      fragmentFactory = AppFragmentFactory(
        executorFactory = injection.get(DispatcherProvider::class.java),
        brandResources = injection.get(BrandResources::class.java),
        webViewPaymentService = injection.get(ApiFactory::class.java)
          .create(PaymentService::class.java)
      ),
      viewModelFactory = {
        ObteVanFlowViewModelFactory(
          executorFactory = injection.get(DispatcherProvider::class.java),
          boostsService = injection.get(ApiFactory::class.java)
            .create(BoostApi::class.java),
          accountService = injection.get(ApiFactory::class.java)
            .create(AccountApi::class.java),
          accountGateway = injection.accountGateway(),
          resources = resources,
          clock = injection.get(Clock::class.java)
        )
      }
    )
  }
}
