/*
 * Builds the tracking objects that TrackerComponent caches. The module holds no fields, so every
 * call creates a new object. Several results are wrapped before they are returned. The SdkTracker
 * is gated by a remote-config flag. The PushChannel and FacebookTracker are gated by consent
 * functions supplied by the caller. The EventTracker is wrapped in DedupingAppTracker. Resource
 * strings give the preference name and tracker keys, and SslUtils checks pick the preference
 * suffix and log level.
 */
package app.tracker2

import android.content.Context
import app.R
import brand.BrandResources
import app.flags.FeatureToggleFactory
import app.flags.FeatureToggles
import app.prefs.SharedPreferencesProvider
import app.ads.SecurePreferences
import app.tcf.Strings
import app.tracker.AdjustTracker
import app.tracker.AirshipPushChannel
import app.tracker.AppTrackerImpl
import app.tracker.CampaignState
import app.tracker.ConsentGatedFacebookTracker
import app.tracker.CrashLogger
import app.tracker.ExceptionLoggerImpl
import app.tracker.CustomEventTracker
import app.tracker.DedupingAppTracker
import app.tracker.EventTracker
import app.tracker.EventTracker2
import app.tracker.FacebookTracker
import app.tracker.FacebookTracker2
import app.tracker.FeatureFlagTracker
import app.tracker.TagManagerLoggerImpl
import app.tracker.PushChannel
import app.tracker.SdkTracker
import app.tracker.SharedPreferencesCampaignState
import app.tracker.TagManagerEventTracker
import utils.SslUtils
import logging.consent.ConsentGatedLogger
import remoteconfig.RemoteConfigProvider
import java.util.Locale

class TrackerModule {
    fun createPrivacyManager(context: Context): FeatureToggles {
        // The "-test" suffix is added only when SslUtils.isTest is true for the context, which
        // keeps that case's flags in a separately named store.
        val suffix = if (SslUtils.isTest(context)) "-test" else ""
        val prefsName = Strings.withSuffix(
            context.getString(R.string.privacy_manager_id),
            suffix
        )

        return FeatureToggleFactory(context, prefsName).createFlagReader()
    }

    fun createSolraRenTracker(context: Context, remoteConfig: RemoteConfigProvider): SdkTracker {
        return FeatureFlagTracker(AdjustTracker(context))
        {
            // The comparison with true makes a null result count as off. The lambda is handed to
            // FeatureFlagTracker, not evaluated here.
            remoteConfig.getNamespace("feature-flip").getBoolean("content_square") == true
        }
    }

    fun createUserActionsLogger(application: Context,
                                consent: () -> Boolean?): PushChannel {
        // The consent function is passed on uncalled, so its value is not fixed when the logger is
        // built.
        return ConsentGatedLogger(AirshipPushChannel.create(application), consent = consent)
    }

    fun createBrandTagManager(context: Context,
                              brand: BrandResources,
                              locale: Locale,
                              remoteConfig: RemoteConfigProvider,
                              prodXlAuthority: String): EventTracker2
    {
        return TagManagerLoggerImpl.create(context, brand, locale, remoteConfig, prodXlAuthority)
    }

    fun createFacebookTracker(application: Context, consent: () -> Boolean?): FacebookTracker {
        val appId = application.getString(R.string.tracker_key)
        // The appid resource is read here as the client token and is also read by
        // createExceptionLogger.
        val clientToken = application.getString(R.string.appid)
        // The debug check reaches FacebookTracker2 in string form.
        val logLevel = SslUtils.isDebug(application).toString()
        val facebook = FacebookTracker2(application, appId, clientToken, logLevel)
        // Callers get only the consent-gated wrapper, never the FacebookTracker2 it wraps.
        return ConsentGatedFacebookTracker(facebook, consent = consent)
    }

    fun createExceptionLogger(context: Context): CrashLogger =
            ExceptionLoggerImpl.create(context.getString(R.string.appid))

    fun createEventLogger(tagManagerLogger: EventTracker2): CustomEventTracker =
        TagManagerEventTracker.create(tagManagerLogger)

    fun createAnalyticsTracker(tagManagerLogger: EventTracker2, solraRenTracker: SdkTracker, userActionsLogger: PushChannel): EventTracker =
        AppTrackerImpl.create(tagManagerLogger, solraRenTracker, userActionsLogger).let {
            // Callers receive only the DedupingAppTracker wrapper around the AppTrackerImpl
            // result.
            DedupingAppTracker(it)
        }

    /**
     * The lambda postpones creating the secure preferences named campaign_state until
     * SharedPreferencesCampaignState invokes it. Each call of this method builds a new store
     * object over that same name.
     */
    fun provideSharedPreferencesStore(sharedPreferencesFactory: SharedPreferencesProvider): CampaignState =
        SharedPreferencesCampaignState(sharedPreferencesProvider = {
            SecurePreferences.createSecurePreferences(sharedPreferencesFactory, "campaign_state")
        })
}
