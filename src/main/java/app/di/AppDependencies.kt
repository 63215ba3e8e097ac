/*
 * Supplies the objects declared by AppComponent, all built from the one Context passed in. The
 * preferences provider, event bus and dispatcher provider are each built lazily on first request,
 * and that same instance is returned on every later call. Locale, clock and brand resources are
 * produced anew on each call. The dispatcher provider owns a single thread pool, which backs both
 * its background dispatcher and its executor service.
 */
package app.di

import android.content.Context
import app.coroutines.DispatcherProvider
import app.eventbus.EventBus
import app.eventbus.EventBusImpl
import app.res5.PreferencesFactory
import app.prefs.SharedPreferencesProvider
import brand.BrandResources
import executors.MainThreadExecutor
import java.time.Clock
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import resources.R

class AppDependencies(
    private val context: Context
) : AppComponent {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * PreferencesFactory.
     */
    private val preferencesFactory: SharedPreferencesProvider by lazy {
        PreferencesFactory(context)
    }

    override fun sharedPreferencesFactory(): SharedPreferencesProvider = preferencesFactory

    /**
     * Read on every call, so a change to the JVM default locale shows up on the next call.
     */
    override fun locale(): Locale = Locale.getDefault()

    /**
     * A new system clock in the default zone on each call; callers get current time, not a fixed
     * instant.
     */
    override fun clock(): Clock = Clock.systemDefaultZone()

    override fun context(): Context = context

    private val eventBus: EventBus by lazy {
        EventBusImpl()
    }

    override fun eventBus(): EventBus = eventBus

    /**
     * Refers to the lazy property declared below; this is fine because the property is only
     * touched when this method runs, after construction.
     */
    override fun executorFactory(): DispatcherProvider = executorFactory

    private val executorFactory: DispatcherProvider by lazy {
        object : DispatcherProvider {
            private val corePoolSize = 3
            private val maximumPoolSize = 5
            private val keepAliveTime = 120
            private val timeUnit = TimeUnit.SECONDS
            /**
             * The queue has no bound, so tasks wait in it once the three core threads are busy.
             */
            private val executor: ExecutorService =
                ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime.toLong(), timeUnit, LinkedBlockingQueue())
            /**
             * Coroutines on this dispatcher share threads with tasks submitted through
             * backgroundExecutorService.
             */
            private val backgroundContext: CoroutineDispatcher = executor.asCoroutineDispatcher()
            /**
             * Built once per provider, unlike the executor handed out by defaultExecutor.
             */
            private val mainContext: CoroutineDispatcher = MainThreadExecutor().asCoroutineDispatcher()

            override fun mainDispatcher(): CoroutineDispatcher = mainContext

            // A new executor on every call
            override fun defaultExecutor(): Executor = MainThreadExecutor()

            override fun defaultDispatcher(): CoroutineDispatcher = backgroundContext

            override fun backgroundExecutorService(): ExecutorService = executor
        }
    }

    /**
     * A new object on each call; every method reads its resource when called, and nothing is
     * cached.
     */
    override fun brandResources(): BrandResources = object : BrandResources {
            override fun brandCode(): String {
                return context.getString(R.string.brand_code)
            }

            override fun getName(): String {
                return context.getString(R.string.app_name)
            }

            override fun appId(): String {
                return context.getString(R.string.appid)
            }

            override fun countryCode(): String {
                return context.getString(R.string.country_code)
            }

            override fun appLegalName(): String {
                return context.getString(R.string.app_legal_name)
            }

            // Integers come from integer resources via context.resources, strings via getString.
            override fun brandId(): Int {
                return context.resources.getInteger(R.integer.brand_id)
            }

            override fun platformId(): Int {
                return context.resources.getInteger(R.integer.platform_id)
            }

            override fun siteId(): Int {
                return context.resources.getInteger(R.integer.site_id)
            }

            override fun minAge(): Int {
                return context.resources.getInteger(R.integer.min_age)
            }

            override fun maxAge(): Int {
                return context.resources.getInteger(R.integer.max_age)
            }

            // Reads the same resource as getName, so both return the same text.
            override fun getBrandName(): String {
                return context.getString(R.string.app_name)
            }

            // Same resource as countryCode.
            override fun getSiteCountry(): String {
                return context.getString(R.string.country_code)
            }

            override fun getClientId(): String {
                return context.getString(R.string.client_id)
            }
        }
}
