package by0

import android.content.res.Resources
import dy.getInjectionScope
import app.home.FragmentProviderRegistry
import app.coroutines.DispatcherProvider
import hy0.AppComponent
import hy0.CancellationViewModelFactory
import hy0.PaymentRepository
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
    AppComponent(
      appRouter = injection.get(AppRouter::class.java),
      eventTracker = injection.get(EventTracker::class.java),
      repository = PaymentRepository(
        dispatcherProvider = injection.get(DispatcherProvider::class.java),
        brandResources = injection.get(BrandResources::class.java),
        paymentService = injection.get(ApiFactory::class.java)
          .create(PaymentService::class.java)
      ),
      viewModelFactory = {
        CancellationViewModelFactory(
          dispatcherProvider = injection.get(DispatcherProvider::class.java),
          boostApi = injection.get(ApiFactory::class.java)
            .create(BoostApi::class.java),
          accountApi = injection.get(ApiFactory::class.java)
            .create(AccountApi::class.java),
          injectionScope = injection.getInjectionScope(),
          resources = resources,
          clock = injection.get(Clock::class.java)
        )
      }
    )
  }
}
