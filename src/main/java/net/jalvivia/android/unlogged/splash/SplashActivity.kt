/*
 * Runs the launch screen. onCreate pulls collaborators from ServiceLocator, wires them into a
 * SplashViewModel and observes its state, which leads to opening the home intents, showing a
 * consent banner, forcing an update or showing a retry error. Every load goes through proceedWith,
 * which is called on each onResume, by the retry button and by consent callbacks. proceedWith
 * shows a progress bar and schedules a loading message for 2.5 seconds later, and hideLoadingViews
 * cancels that message once a state arrives. The binding and the lateinit fields are set only in
 * onCreate, so every later callback depends on onCreate having run first.
 */
package net.jalvivia.android.unlogged.splash

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import api.endpoints.ConfigurationsApi
import api.endpoints.MarketingCodeApi
import app.profile.capture.IxleNorStepsFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.configuration.remote.ConfigurationFetcher
import app.configuration.remote.RemoteConfigSyncImpl
import app.flags.ActivityFlagHandler
import consent.ConsentManager
import app.flags.FlagCallbacks
import app.flags.FlagStatusSource
import app.consent3.ConsentTrackerStarter
import app.consent3.LifecycleConsentBinder
import app.consent3.TrackerStarter
import app.coroutines.DispatcherProvider
import databinding.SplashBinding
import locator.ServiceLocator
import app.fraud.BlackboxSource
import common.ids.IdSetProvider
import app.install.referrer.InstallReferrerSource
import app.installreferrer.InstallReferrerTracker
import app.installreferrer.MarketingCodeInstallReferrerPublisher
import app.installreferrer.ScopedInstallReferrerPublisher
import unlogged.splash.ActiveUserTracker
import unlogged.splash.IntentResolver
import unlogged.splash.SplashViewModel
import unlogged.splash.SplashViewState
import unlogged.splash.VersionChecker
import app.config.RemoteConfigHelper
import app.navigation.AppRouter
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import net.jalvivia.android.core.dependency.get
import remoteconfig.RemoteConfigStore as MutableRemoteConfig
import remoteconfig.RemoteConfigProvider
import api.response.ApiFactory
import api.response.TokenStorage
import activityutil.captureSessionOrigin
import app.prefs.SharedPreferencesProvider
import referrer.SharedPreferencesReferrerStore
import login.LoginEvents
import timber.log.Timber
import app.tracker.AnalyticsTracker
import app.tracker.CampaignState
import app.tracker.ConsentTracker
import app.tracker.CrashLogger
import app.tracker.EventTracker
import app.tracker.EventTracker2
import app.tracker.FacebookTracker
import tracking.SolraNexOrigin
import app.tracker.PushChannel
import app.tracker.SdkTracker
import tracking.trackIntent
import version.appVersionCode
import java.time.Clock
import kotlin.random.Random

class SplashActivity : BaseActivity() {

    private lateinit var binding: SplashBinding
    private lateinit var viewModel: SplashViewModel
    private lateinit var tracker: EventTracker
    private lateinit var router: AppRouter
    private lateinit var consentState: FlagStatusSource
    private lateinit var consentRouter: ActivityFlagHandler
    private lateinit var solraRenTracker: SdkTracker
    private lateinit var installReferrerSync: InstallReferrerTracker
    private lateinit var consentInitializer: TrackerStarter
    private lateinit var userTracker: ActiveUserTracker

    /**
     * Bound to the main looper, so the delayed runnable updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * showLoading posts this after SPLASH_DELAY_MS and hideLoadingViews removes it, so the message
     * appears only when a load outlasts the delay.
     */
    private val hideSplashRunnable = Runnable { showSplashMessage() }
    /**
     * Lazy, so the redirect extra and router are read on first use in navigateToHome, after
     * onCreate has assigned router; the resolver is then invoked as a function that returns the
     * intents to start.
     */
    private val intentResolver: () -> Array<Intent> by lazy {
        val redirect = intent.getParcelableExtra<Intent>("net.jalvivia.android.intent.extra.redirect")

        IntentResolver(this, redirect, router, ServiceLocator.get<TokenStorage>())
    }

    /**
     * Set to true by onDecline and to false by onShown; while it is true, showConsentBanner does
     * not open another banner.
     */
    private var consentBannerVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.captureSessionOrigin(ServiceLocator)

        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.splash_enter, R.anim.splash_exit)

        val modules = ServiceLocator
        val clock = modules.get<Clock>()
        tracker = modules.get<EventTracker>()
        router = modules.get<AppRouter>()
        // The same ConsentManager instance is stored under two interfaces: consentState feeds the
        // view model and consentRouter shows the banner.
        consentState = modules.get<ConsentManager>()
        consentRouter = modules.get<ConsentManager>()
        solraRenTracker = modules.get<SdkTracker>()
        val featureToggles = modules.get<ConsentManager>()

        // The starter is handed to the view model, while the binder below is attached to the
        // activity lifecycle at the end of onCreate.
        consentInitializer = ConsentTrackerStarter(
            consentConfig = featureToggles,
            userActionsLogger = modules.get<PushChannel>(),
            performanceTracker = modules.get<ConsentTracker>(),
            exceptionLogger = modules.get<CrashLogger>(),
            tagManagerLogger = modules.get<EventTracker2>(),
            solraRenTracker = solraRenTracker,
            facebookTracker = modules.get<FacebookTracker>(),
            campaignTracker = modules.get<AnalyticsTracker>()
        )
        val consentBinder = LifecycleConsentBinder(
            consentObserver = modules.get<ConsentManager>(),
            userActionsLogger = modules.get<PushChannel>(),
            performanceTracker = modules.get<ConsentTracker>(),
            exceptionLogger = modules.get<CrashLogger>(),
            tagManagerLogger = modules.get<EventTracker2>(),
            solraRenTracker = solraRenTracker,
            facebookTracker = modules.get<FacebookTracker>(),
            campaignTracker = modules.get<AnalyticsTracker>()
        )
        // Verbose Timber logging is passed in as a function reference.
        userTracker = ActiveUserTracker(
            contract = modules.get<LoginEvents>(),
            tagManagerLogger = modules.get<EventTracker2>(),
            logger = Timber.Forest::v
        )

        val remoteConfig = modules.get<RemoteConfigProvider>()
        val referrerSource = modules.get<InstallReferrerSource>()
        val campaignState = modules.get<CampaignState>()
        val marketingCodeApi =
            modules.get<ApiFactory>().create(MarketingCodeApi::class.java)
        val publisher = MarketingCodeInstallReferrerPublisher(
            campaignState,
            marketingCodeApi
        )
        // Publishing runs on the default dispatcher instead of the main thread.
        val scopedPublisher = ScopedInstallReferrerPublisher(
            publisher = publisher,
            context = modules.get<DispatcherProvider>().defaultDispatcher()
        )
        // The referrer store gets its preferences through a lambda instead of a value fixed at
        // construction.
        installReferrerSync = InstallReferrerTracker(
            installReferrerFetcher = referrerSource,
            publisher = scopedPublisher,
            eventLogger = modules.get<SolraNexOrigin>(),
            state = SharedPreferencesReferrerStore {
                ServiceLocator.get<SharedPreferencesProvider>()
                    .getPreferences("install_referrer")
            }
        )
        val captureStepsProvider = modules.get<IxleNorStepsFactory>()
        val idSetProvider = modules.get<IdSetProvider>()
        val configurationsApi =
            modules.get<ApiFactory>().create(ConfigurationsApi::class.java)
        // remoteConfig is cast to the mutable store type, so the provider must also implement it
        // or onCreate throws ClassCastException; shouldRefresh is derived from the same config and
        // the clock.
        val configurationFetcher = ConfigurationFetcher(
            service = configurationsApi,
            remoteConfigSync = RemoteConfigSyncImpl(
                remoteConfig = remoteConfig,
                mutableRemoteConfig = remoteConfig as MutableRemoteConfig,
                ixleNorSteps = captureStepsProvider::steps,
                peldaNiaSteps = idSetProvider::getIds
            ),
            remoteConfigHelper = modules.get<RemoteConfigHelper>(),
            logger = Timber.Forest::w,
            shouldRefresh = ConfigurationFetcher.localConfigurationOnly(remoteConfig, clock)
        )
        // A missing app version code is reported as 0 to the version checker.
        viewModel = SplashViewModel(
            consentState = consentState,
            ioContext = modules.get<DispatcherProvider>().defaultDispatcher(),
            consentInitializer = consentInitializer,
            configurationFetcher = configurationFetcher,
            versionChecker = VersionChecker(
                remoteConfig = remoteConfig,
                currentVersionCode = { appVersionCode(this) ?: 0 }
            )
        )

        // Each emitted state first clears the progress views and cancels the pending message, then
        // picks one of the four screens; any other state only clears the loading views.
        viewModel.state.observe(this) { state ->
            hideLoadingViews()
            when {
                state is SplashViewState.Ready -> navigateToHome()
                state is SplashViewState.ConsentNeeded -> showConsentBanner()
                state is SplashViewState.UpdateRequired -> showUpdateDialog()
                state is SplashViewState.ConfigurationUnavailable -> showErrorState()
            }
        }
        consentBinder.bindToLifecycle(lifecycle)

        // Retry reloads with accepted left at false.
        binding.actionButton.setOnClickListener { proceedWith() }
        modules.get<BlackboxSource>()
    }

    /**
     * Loads again on every resume, including returns from the store or from consent screens.
     */
    override fun onResume() {
        super.onResume()
        proceedWith()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so intent tracking and the referrer fetch begin before the
        // first load.
        trackIntent(tracker, intent)
        installReferrerSync.fetchReferrer()
    }

    private fun proceedWith(accepted: Boolean = false) {
        // Skips loading once finish() has been called, for example after navigateToHome or the
        // update dialog.
        if (!isFinishing) {
            showLoading()
            hideErrorViews()
            viewModel.load(accepted)
        }
    }

    private fun showConsentBanner() {
        // connect runs on every consent-needed state, even when no new banner is shown.
        userTracker.connect()
        if (!consentBannerVisible) {
            consentRouter.showWithCallbacks(this, object : FlagCallbacks {
                override fun onAccept() {
                    // Only this path reloads with accepted set to true.
                    proceedWith(accepted = true)
                }

                // Clears the flag and reloads with accepted at its default of false.
                override fun onShown() {
                    Timber.d("Hiding consent banner")
                    consentBannerVisible = false
                    proceedWith()
                }

                // Sets the flag without reloading, so later consent-needed states skip the banner
                // until onShown runs.
                override fun onDecline() {
                    Timber.d("Showing consent banner")
                    consentBannerVisible = true
                }
            })
        }
    }

    private fun showUpdateDialog() {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(R.string.update_mandatory_dialog_title)
        // The app name is inserted into the format placeholder of the message string.
        builder.setMessage(getString(R.string.update_mandatory_dialog_message).format(getString(R.string.app_name)))
        builder.setPositiveButton(R.string.update_mandatory_dialog_button) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
            // When createStoreIntent returns null, no store is opened, but the activity still
            // finishes.
            router.storeNavigation.createStoreIntent(this, null)?.let {
                try {
                    // An ActivityNotFoundException from a device with no app to handle the intent
                    // is only logged.
                    builder.context.startActivity(it)
                } catch (error: ActivityNotFoundException) {
                    Timber.e(error, "Cannot open store")
                }
            }
            // Finishing on both the button and cancel paths keeps the user from going past the
            // update requirement on this screen.
            finish()
        }
        // Back or an outside tap cancels the dialog and also closes the activity.
        builder.setOnCancelListener { dialogInterface: DialogInterface ->
            dialogInterface.dismiss()
            finish()
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun navigateToHome() {
        userTracker.connect()
        solraRenTracker.start()
        // The resolved intents start as one stack, and finish removes the splash from the back
        // stack.
        startActivities(intentResolver())
        finish()
    }

    private fun showErrorState() {
        // The error text carries the app name, and the button shown here calls proceedWith to
        // retry.
        binding.titleText.text = getString(R.string.splash_error_message).format(getString(R.string.app_name))
        binding.actionButton.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        // Each call posts the runnable again; removeCallbacks in hideLoadingViews removes every
        // pending post of it.
        handler.postDelayed(hideSplashRunnable, SPLASH_DELAY_MS)
    }

    private fun showSplashMessage() {
        // Picks one of the two loading messages at random
        val message = when (Random.nextInt(2)) {
            0 -> R.string.splash_loading_message
            1 -> R.string.splash_loading_message_alt
            else -> R.string.splash_loading_message
        }
        binding.messageText.text = resources.getString(message)
        binding.messageText.visibility = View.VISIBLE
    }

    private fun hideLoadingViews() {
        binding.progressBar.visibility = View.INVISIBLE
        binding.messageText.visibility = View.INVISIBLE
        handler.removeCallbacks(hideSplashRunnable)
    }

    private fun hideErrorViews() {
        binding.actionButton.visibility = View.INVISIBLE
        binding.titleText.visibility = View.INVISIBLE
    }

    companion object {
        /**
         * Delay in milliseconds before the loading message appears during a load.
         */
        const val SPLASH_DELAY_MS = 2500L
    }
}
