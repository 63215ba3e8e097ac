package app.injection

import android.content.Context
import app.billing2.Billing
import app.billing2.BillingImpl
import app.coroutines.DispatcherProvider
import app.fraud.BlackboxFactory
import app.fraud.BlackboxSource
import app.install.referrer.InstallReferrerSource
import app.install.referrer.InstallReferrerSourceFactory
import app.tracker.EventTracker
import api.response.TokenStorage
import brand.BrandResources
import java.util.Locale
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import net.melvono.jalvivia.sdk.captcha.SafetyNetReCaptcha
import remoteconfig.RemoteConfigProvider
import renledor.VideoRoomHolder
import renledor.VideoRoomSupplier

class ThirdPartiesModule {

    fun provideDeviceFingerprint(context: Context): BlackboxSource =
        BlackboxFactory.newFactory().createBlackbox(context)

    fun provideInstallReferrer(context: Context): InstallReferrerSource =
        InstallReferrerSourceFactory().createProvider(context)

    fun provideReCaptcha(context: Context, executorFactory: DispatcherProvider): ReCaptcha =
        SafetyNetReCaptcha(context, executorFactory.defaultExecutor())

    fun provideRenleDorFactory(): VideoRoomSupplier = VideoRoomHolder()

    fun provideBilling(
        context: Context,
        remoteConfig: RemoteConfigProvider,
        tokenStorage: TokenStorage,
        locale: Locale,
        brandResources: BrandResources,
        prodXlAuthority: String,
        executorFactory: DispatcherProvider,
        appTracker: EventTracker,
    ): Billing = BillingImpl(
        context,
        remoteConfig,
        tokenStorage,
        locale,
        brandResources,
        prodXlAuthority,
        executorFactory.defaultDispatcher(),
        appTracker
    )
}
