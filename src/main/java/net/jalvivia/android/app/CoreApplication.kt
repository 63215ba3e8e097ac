/*
 * Boots the app process: onCreate builds the dependency component, injects it into ServiceLocator,
 * sets up logging, analytics parameters, image loading and billing, then registers observers on
 * the process lifecycle. Each phase sits between the start and stop calls of a named policy object
 * from ConsentTracker, and an outer one spans nearly all of onCreate. Later code reads its
 * dependencies through ServiceLocator, so those lookups come after the injection step. onTerminate
 * removes the observers and callbacks held in fields and uproots every Timber tree.
 */
package net.jalvivia.android.app

import android.app.Application
import android.content.Context
import android.os.StrictMode
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import billing.BillingObserverFactory
import app.di.ApiConfiguration
import app.di.ApplicationConfiguration
import app.di.AppModule
import app.di.ComponentContainer
import app.di.ExceptionLoggerTree
import app.di.FeatureComponent
import app.di.InjectorFactory
import app.di.configureImageLoader
import coil.Coil
import app.tracker.ConsentTracker
import app.tracker.CrashLogger
import app.tracker.EventTracker
import app.tracker.FirebaseTracker
import tracking.applyCommonParams
import activitylog.ActivityLogger
import androidx.annotation.VisibleForTesting
import timber.log.Timber
import net.jalvivia.android.common.session.SessionStateLifecycleObserver
import net.jalvivia.android.dating.ourtime.R
import net.jalvivia.android.membersstore.MembersStoreInvalidatorLifecycle
import appstate.AppLifecycleObserver
import remoteconfig.RemoteConfigProvider
import token.AccessTokensStorage
import token.RefreshTokenScheduler
import security.SslUtils
import locator.ServiceLocator
import session.Session

open class CoreApplication : Application() {
    /**
     * Kept as fields so onTerminate can remove the same instances it registered; null until
     * onCreate assigns them.
     */
    private var loggedBehaviorCallback: LoggedBehaviorApplicationLifecycleCallback? = null
    private var activityLifecycleCallback: Application.ActivityLifecycleCallbacks? = null
    private val loggerCallback = LoggerApplicationLifecycleCallback()
    /**
     * Billing observer built by BillingObserverFactory; it is added to the process lifecycle last
     * in onCreate and removed in onTerminate.
     */
    private var lifecycleObserver: LifecycleObserver? = null

    /**
     * Can be set before onCreate runs; a non-null value is kept as is and createComponent is
     * skipped.
     */
    @VisibleForTesting
    var appComponent: FeatureComponent? = null

    /**
     * Builds the component from AppModule and a fixed API configuration made of five strings, two
     * schemes and three hosts.
     */
    private fun createComponent(): FeatureComponent =
        ComponentContainer(
            this,
            AppModule(),
            ApplicationConfiguration(
                ApiConfiguration(
                    "https",
                    "auth.service.example",
                    "api.service.example",
                    "wss",
                    "messaging.service.example"
                )
            )
        )

    override fun onCreate() {
        super.onCreate()

        val consentTracker: ConsentTracker = FirebaseTracker()

        // Debuggable builds grant consent up front and turn on StrictMode's default thread and VM
        // checks.
        if (SslUtils.isDebuggable(this)) {
            consentTracker.setConsent(true)
            StrictMode.enableDefaults()
        }

        // Started here and stopped only near the end of onCreate, so it brackets every phase below
        // except adding the billing observer.
        val applicationTrace = consentTracker.getPolicy("application_onCreate")
        applicationTrace.start()

        val initializeAndroidTrace = consentTracker.getPolicy("initialize_android")
        initializeAndroidTrace.start()

        // Registered before injection runs; the lambda returns the instance already created above.
        ServiceLocator.putLazy(ConsentTracker::class.java) { consentTracker }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        initializeAndroidTrace.stop()

        if (appComponent == null) {
            val createComponentsTrace = consentTracker.getPolicy("create_components")
            createComponentsTrace.start()
            appComponent = createComponent()
            createComponentsTrace.stop()
        }

        val injectorTrace = consentTracker.getPolicy("create_injector")
        injectorTrace.start()
        // The !! relies on the branch above having filled appComponent when it was null.
        val injector = InjectorFactory(appComponent!!)
        injectorTrace.stop()

        val workAroundTrace = consentTracker.getPolicy("initialize_work_around")
        workAroundTrace.start()
        // Force le chargement de la classe AsyncTask
        try {
            Class.forName("android.os.AsyncTask")
        } catch (e: ClassNotFoundException) {
            Timber.w(e)
        }
        workAroundTrace.stop()

        val injectTrace = consentTracker.getPolicy("inject_dependencies")
        injectTrace.start()
        // Runs before any ServiceLocator.get call in this method; the lookups below come after it.
        injector.inject(ServiceLocator)
        injectTrace.stop()

        val loggedBehaviorTrace = consentTracker.getPolicy("logged_trace")
        loggedBehaviorTrace.start()
        // Takes a supplier rather than the scheduler, so the locator is queried only when the
        // callback first needs the scheduler.
        loggedBehaviorCallback = LoggedBehaviorApplicationLifecycleCallback(RefreshTokenSupplier)
        loggedBehaviorTrace.stop()

        val loggerTrace = consentTracker.getPolicy("initialize_logger")
        loggerTrace.start()
        // The same ActivityLogger instance acts both as an activity callback and as a Timber tree;
        // the field keeps it so it can be unregistered.
        val loggerActivityCallback = ActivityLogger(AnalyticsSupplier)
        activityLifecycleCallback = loggerActivityCallback
        registerActivityLifecycleCallbacks(loggerActivityCallback)

        // Non-debuggable builds plant ExceptionLoggerTree, fed by the CrashLogger supplier, unless
        // the remote flag "logger" in namespace "__internal__" is true. A debuggable build, or
        // that flag set, plants DebugTree instead. Example: a release build with the flag false
        // logs through ExceptionLoggerTree only.
        val forest = Timber.Forest
        forest.plant(loggerActivityCallback)
        // Logs en console en debug ou si le logger interne est activé
        if (!SslUtils.isDebuggable(this) &&
            ServiceLocator.get(RemoteConfigProvider::class.java).getNamespace("__internal__").getBoolean("logger") != true
        ) {
            forest.plant(ExceptionLoggerTree(SettingsSupplier))
        } else {
            forest.plant(Timber.DebugTree())
        }
        loggerTrace.stop()

        val sdkTrace = consentTracker.getPolicy("initialize_sdks")
        sdkTrace.start()
        val accessibilityManager = baseContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val eventTracker = ServiceLocator.get(EventTracker::class.java)
        // Sets shared event parameters from the appid string resource and from whether the system
        // accessibility service is enabled.
        eventTracker.applyCommonParams(getString(R.string.appid), accessibilityManager.isEnabled)
        sdkTrace.stop()

        // Instancie le stockage des jetons d'accès dès le démarrage
        ServiceLocator.get(AccessTokensStorage::class.java)

        Coil.configureImageLoader(this)

        // Created here, but added to the lifecycle only after the application trace has stopped.
        lifecycleObserver = ServiceLocator.get(BillingObserverFactory::class.java).create()

        val observersTrace = consentTracker.getPolicy("lifecycle_observers")
        observersTrace.start()

        val lifecycleOwner = ProcessLifecycleOwner.get()
        val lifecycle = lifecycleOwner.lifecycle

        // Process-lifecycle observers receive onStart when the app comes to the foreground and
        // onStop when it goes to the background.
        lifecycle.addObserver(loggerCallback)
        loggedBehaviorCallback?.let(lifecycle::addObserver)
        lifecycle.addObserver(ServiceLocator.get(AppLifecycleObserver::class.java))
        lifecycle.addObserver(MembersStoreInvalidatorLifecycle(this))
        lifecycle.addObserver(SessionStateLifecycleObserver(SessionSupplier))

        observersTrace.stop()

        applicationTrace.stop()

        lifecycleObserver?.let(lifecycle::addObserver)
    }

    /**
     * Removes the instances kept in fields, unregisters the activity logger and clears all Timber
     * trees before calling the superclass. Android calls onTerminate only in emulated processes.
     */
    override fun onTerminate() {
        val lifecycleOwner = ProcessLifecycleOwner.get()
        val lifecycle = lifecycleOwner.lifecycle

        loggedBehaviorCallback?.let(lifecycle::removeObserver)
        lifecycleObserver?.let(lifecycle::removeObserver)

        lifecycle.removeObserver(loggerCallback)

        unregisterActivityLifecycleCallbacks(activityLifecycleCallback)
        Timber.uprootAll()

        super.onTerminate()
    }

    /**
     * Each supplier defers its ServiceLocator lookup until it is invoked, so these properties can
     * be built with the object, before onCreate has run injection.
     */
    private val AnalyticsSupplier: () -> EventTracker = { ServiceLocator.get(EventTracker::class.java) }

    private val SettingsSupplier: () -> CrashLogger = { ServiceLocator.get(CrashLogger::class.java) }

    private val SessionSupplier: () -> Session = {
        ServiceLocator.get(Session::class.java)
    }

    private val RefreshTokenSupplier: () -> RefreshTokenScheduler = {
        ServiceLocator.get(RefreshTokenScheduler::class.java)
    }
}
