/*
 * Builds the tracking objects handed out through TrackerProvider. Each is created once, on first
 * request, by TrackerModule, using the context, brand resources, locale and preference factory
 * from AppComponent, the config provider from RemoteConfigComponent and an authority from
 * ApplicationConfiguration. The lazy properties refer to each other, so the first call to
 * appTracker() also builds brandTagManager, solraRenTracker, userActionsLogger and, through
 * userActionsLogger, privacyManager.
 */
package app.tracker2

import app.di.ApplicationConfiguration
import app.di.AppComponent
import app.di.core.RemoteConfigComponent
import app.flags.FeatureToggles
import app.tracker.CampaignState
import app.tracker.CrashLogger
import app.tracker.CustomEventTracker
import app.tracker.EventTracker
import app.tracker.EventTracker2
import app.tracker.FacebookTracker
import app.tracker.PushChannel
import app.tracker.SdkTracker
import app.tracker.TrackerProvider

class TrackerComponent(
        private val module: TrackerModule,
        private val appComponent: AppComponent,
        private val remoteConfigComponent: RemoteConfigComponent,
        private val applicationConfiguration: ApplicationConfiguration
): TrackerProvider {
    /**
     * The three trackers passed here are the same cached instances that tagManagerLogger(),
     * solraRenTracker() and userActionsLogger() return.
     */
    private val analyticsTracker: EventTracker by lazy {
        module.createAnalyticsTracker(brandTagManager, solraRenTracker, userActionsLogger)
    }

    /**
     * Shared by consent(), facebookTracker and userActionsLogger, so all three read their flags
     * from one FeatureToggles object.
     */
    private val privacyManager by lazy {
        module.createPrivacyManager(appComponent.context())
    }

    private val solraRenTracker: SdkTracker by lazy {
        module.createSolraRenTracker(appComponent.context(), remoteConfigComponent.configProvider)
    }

    private val eventLogger: CustomEventTracker by lazy {
        module.createEventLogger(brandTagManager)
    }

    private val exceptionLogger: CrashLogger by lazy {
        module.createExceptionLogger(appComponent.context())
    }

    private val facebookTracker: FacebookTracker by lazy {
        // The flag is handed over as a function of type () -> Boolean?, not as a value fixed at
        // build time, and it may yield null.
        module.createFacebookTracker(appComponent.context(), privacyManager.readFlagLazy(
                "99e1130f-fe55-4745-84fa-cb237b8280cb"
        ))
    }

    /**
     * Used by both analyticsTracker and eventLogger, so both send through this one instance.
     */
    private val brandTagManager: EventTracker2 by lazy {
        module.createBrandTagManager(appComponent.context(), appComponent.brandResources(), appComponent.locale(), remoteConfigComponent.configProvider, applicationConfiguration.api.prodXlAuthority)
    }

    private val userActionsLogger by lazy {
        // The consent flag is a different key from the one used for the Facebook tracker, so
        // the two can be granted separately.
        module.createUserActionsLogger(appComponent.context(), consent = privacyManager.readFlagLazy(
                "fa2f57cf-0d5c-4884-987a-98cb1f2f0ba6"
        ))
    }

    /**
     * Each accessor returns its cached lazy instance, so repeated calls give the same object.
     */
    override fun appTracker(): EventTracker = analyticsTracker
    override fun consent(): FeatureToggles = privacyManager
    override fun solraRenTracker(): SdkTracker = solraRenTracker
    override fun eventLogger(): CustomEventTracker = eventLogger
    override fun exceptionLogger(): CrashLogger = exceptionLogger
    override fun facebookTracker(): FacebookTracker = facebookTracker
    override fun tagManagerLogger(): EventTracker2 = brandTagManager
    override fun userActionsLogger(): PushChannel = userActionsLogger
    /**
     * This one is not cached: every call asks the module for a new CampaignState.
     */
    override fun campaignState(): CampaignState = module.provideSharedPreferencesStore(appComponent.sharedPreferencesFactory())
}
