/*
 * Picks a cache for each model class and tracks who wants to hear about value changes. get looks
 * up a builder by the class's Kotlin class and runs it, so each call returns a new cache object.
 * Memory caches share one map and disk caches share a directory and a lock per name, which is
 * where their data persists between calls. Memory and disk caches are wrapped so that value
 * changes come back through onValueUpdated, which passes them to the observers registered with
 * subscribe. remove compares the given key with the stored user key and clears every cache except
 * access tokens when the two differ.
 */
package app.cache

import android.annotation.SuppressLint
import android.content.Context
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KClass
import net.jalvivia.android.api.xl.models.account.JsonAccount
import net.jalvivia.android.api.xl.models.account.JsonAccountAuthentication
import net.jalvivia.android.api.xl.models.apixl.JsonAlternativeBilling
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import net.jalvivia.android.api.xl.models.apixl.boosts.Boosts
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilters
import net.jalvivia.android.api.xl.models.apixl.conversation.PostMessage
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalog
import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import net.jalvivia.android.api.xl.models.apixl.interactions.Counters
import net.jalvivia.android.api.xl.models.apixl.invitations.DeclineInvitationRequest
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.models.apixl.members.JsonRights
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse
import net.jalvivia.android.api.xl.models.apixl.tracking.privacy.JsonOptins
import net.jalvivia.android.api.xl.models.cache.DeleteThreads
import net.jalvivia.android.api.xl.models.cache.ReadThread
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoList
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoResult
import net.jalvivia.android.api.xl.models.liverooms.JsonLiveRooms
import net.jalvivia.android.api.xl.models.referentiallists.JsonReflistsResponse
import net.jalvivia.android.api.xl.models.subscription.JsonSubscription
import net.jalvivia.android.api.xl.models.videocall.JsonCallInfos
import net.jalvivia.android.cache.CacheObserver
import net.jalvivia.android.cache.CacheProvider

/**
 * moshi is a function rather than an instance and is called again each time a disk cache is built.
 * userCacheKeyStorage holds the key that remove compares against.
 */
class MemoryOrDiskCacheProvider(
    private val context: Context,
    private val moshi: () -> com.squareup.moshi.Moshi,
    private val userCacheKeyStorage: UserCacheKeyStorage
) : CacheProvider, NotifyingCache.Listener {
    /**
     * Keyed by disk cache name, so every FileCache built for the same name, across separate get
     * calls, shares one lock.
     */
    private val locks = ConcurrentHashMap<String, Lock>()
    /**
     * A single map backs every memory cache created here, whatever its name. A memory cache built
     * by a later get call sees the values written through an earlier one only because they share
     * this map.
     */
    private val memoryValues = ConcurrentHashMap<String, Any>()
    /**
     * A read-only map that subscribe and unsubscribe replace as a whole on every change.
     */
    private var observers: Map<Class<*>, List<CacheObserver<*>>> = mapOf()

    /**
     * The cache root directory.
     */
    private val cacheDirectory: File
        get() {
            // Read on each access, so each disk cache is placed under the context's current cache
            // directory when it is built.
            return context.cacheDir
        }

    /**
     * The String? argument is the name passed to get, and every builder listed here ignores it.
     * Null durations fall back to the FileCache defaults. Otherwise JsonLiveRooms uses a freshness
     * of 3 minutes (180000 ms), and JsonOptins uses a maximum age of Long.MAX_VALUE. No entry here
     * is keyed by JsonAccessTokens, so clear's exclusion only matters for a builder added later,
     * for example through put.
     */
    val cacheBuilders = mutableMapOf<KClass<*>, (String?) -> Any?>(
        JsonReflistsResponse::class to { _: String? ->
            createDiskCache(
                kClass = JsonReflistsResponse::class,
                name = "CACHE_REFERENTIAL_LISTS_V2"
            )
        },
        Counters::class to { _: String? -> createProviderCache<Counters>() },
        DeleteThreads::class to { _: String? -> createProviderCache<DeleteThreads>() },
        DeclineInvitationRequest::class to { _: String? -> createProviderCache<DeclineInvitationRequest>() },
        ReadThread::class to { _: String? -> createProviderCache<ReadThread>() },
        JsonCatalog::class to { _: String? -> createMemoryCache<JsonCatalog>("CACHE_ELIGIBILITY") },
        JsonAccount::class to { _: String? -> createDiskCache(kClass = JsonAccount::class, name = "CACHE_ACCOUNT") },
        JsonAccountAuthentication::class to { _: String? ->
            createDiskCache(kClass = JsonAccountAuthentication::class, name = "CACHE_ACCOUNT_AUTHENTICATION")
        },
        JsonContactFilters::class to { _: String? ->
            createMemoryCache<JsonContactFilters>("CACHE_CONTACT_FILTERS")
        },
        JsonSubscription::class to { _: String? ->
            createDiskCache(
                kClass = JsonSubscription::class,
                name = "CACHE_SUBSCRIPTION"
            )
        },
        Members::class to { _: String? -> createMemoryCache<Members>("CACHE_MEMBER") },
        JsonLiveRooms::class to { _: String? ->
            createDiskCache(
                kClass = JsonLiveRooms::class,
                name = "CACHE_LIVE_ROOMS",
                freshnessMillis = TimeUnit.MINUTES.toMillis(3)
            )
        },
        JsonIncognitoList::class to { _: String? -> createMemoryCache<JsonIncognitoList>("CACHE_INCOGNITO_LIST") },
        JsonIncognitoResult::class to { _: String? -> createMemoryCache<JsonIncognitoResult>("CACHE_INCOGNITO") },
        JsonOptins::class to { _: String? ->
            createDiskCache(
                kClass = JsonOptins::class,
                name = "CACHE_PRIVACY_OPTINS",
                maxAgeMillis = Long.MAX_VALUE
            )
        },
        PostMessage::class to { _: String? -> createProviderCache<PostMessage>() },
        Threads::class to { _: String? -> createProviderCache<Threads>() },
        JsonCallInfos::class to { _: String? -> createMemoryCache<JsonCallInfos>("CACHE_VIDEO_CALL_INFOS") },
        JsonRights::class to { _: String? -> createMemoryCache<JsonRights>("CACHE_RIGHTS") },
        Boosts::class to { _: String? -> createMemoryCache<Boosts>("CACHE_BOOSTS") },
        ARCancellable::class to { _: String? -> createMemoryCache<ARCancellable>("CACHE_AR_CANCELLABLE") },
        JsonMembersBrareVex::class to { _: String? ->
            createMemoryCache<JsonMembersBrareVex>("CACHE_AUDIO_GAME_MEMBERS")
        },
        JsonRightsResponse::class to { _: String? -> createMemoryCache<JsonRightsResponse>("CACHE_THREAD_RIGHTS") },
        JsonAlternativeBilling::class to { _: String? ->
            createDiskCache(
                kClass = JsonAlternativeBilling::class,
                name = "CACHE_BILLING",
                freshnessMillis = TimeUnit.MINUTES.toMillis(15)
            )
        },
        JsonInvitationsResponse::class to { _: String? ->
            createDiskCache(
                kClass = JsonInvitationsResponse::class,
                name = "CACHE_INVITATIONS",
                freshnessMillis = TimeUnit.MINUTES.toMillis(15)
            )
        }
    )

    /**
     * Gets or creates lock to work on a cache unit
     *
     * Each cache unit should be access via a Lock.
     *
     * This method creates a Lock for a new cache unit or use the one that already exists.
     *
     * @param cacheName The cache unit name.
     * @return A lock to work on the cache unit.
     */
    private fun getLockFor(cacheName: String): Lock {
        // Kotlin's getOrPut on a ConcurrentMap stores through putIfAbsent. Concurrent callers
        // therefore all get the same lock, even if the default lambda runs more than once.
        return locks.getOrPut(cacheName) { ReentrantLock() }
    }

    override fun <T> put(clazz: Class<T>, cache: Cache<T>) {
        // Adds or replaces the builder for this class. The instance is stored as given, without
        // the notifying wrapper that createMemoryCache and createDiskCache add.
        cacheBuilders[(clazz as Class<*>).kotlin] = ConstantCacheFactory(cache)
    }

    private class ConstantCacheFactory<T>(
        private val cache: Cache<T>
    ) : (String?) -> Cache<T> {
        /**
         * Ignores the name, so every get for the class returns this exact instance.
         */
        override fun invoke(param: String?): Cache<T> {
            return cache
        }
    }

    /**
     * This method give a cache.
     *
     * @throws IllegalArgumentException when no builder is registered for [clazz].
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(
        clazz: Class<T>,
        name: String?
    ): Cache<T> {
        // For example, get(JsonAccount::class.java, "x") runs the JsonAccount builder, which
        // builds a new FileCache over disk-cache/CACHE_ACCOUNT and discards "x".
        val factory = cacheBuilders[(clazz as Class<*>).kotlin]
        // The unchecked cast relies on each builder producing a cache for the class it is keyed
        // by. A class with no builder throws instead of returning null.
        return factory?.let { it.invoke(name) as Cache<T> } ?: throw IllegalArgumentException(
            "Cannot found builder $clazz"
        )
    }

    @SuppressLint("ApplySharedPref")
    override fun remove(name: String?) {
        // A missing or different user key clears the caches before the key is stored
        if (name == null || name != userCacheKeyStorage.getKey()) {
            clear()
        }
        userCacheKeyStorage.setKey(name)
    }

    /**
     * Clears all cache from this [MemoryOrDiskCacheProvider], except the access tokens.
     */
    override fun clear() {
        // Each get here passes a null name and builds a fresh cache for the class, so evictAll
        // acts on the storage that instance was given. Observable-only caches are evicted as well.
        cacheBuilders
            .keys
            .filter { it != JsonAccessTokens::class }
            .forEach { clazz ->
                get(clazz.java, null).evictAll()
            }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> createNotifyingCache(decorating: Cache<T>): Cache<T> {
        // The decorated cache reports changes back to this provider through onValueUpdated, which
        // forwards them to the observers subscribed for the value's type.
        return NotifyingCache(this, decorating)
    }

    fun <T : Any> createMemoryCache(name: String): Cache<T> {
        // The shared map is a ConcurrentHashMap, which throws on null keys or values even through
        // this widened type.
        return createNotifyingCache(MemoryCache(name, memoryValues as MutableMap<String, Any?>))
    }

    private fun <T : Any> createProviderCache(): Cache<T> {
        // Not wrapped by createNotifyingCache. Instead, the provider itself is passed in.
        return ObservableOnlyCache(this)
    }

    /**
     * Files go to <cacheDir>/disk-cache/<name>, so name "CACHE_ACCOUNT" maps to the
     * disk-cache/CACHE_ACCOUNT directory. Two builders given the same name would share both that
     * directory and its lock.
     */
    fun <T : Any> createDiskCache(
        kClass: KClass<T>,
        name: String,
        maxAgeMillis: Long? = null,
        freshnessMillis: Long? = null
    ): Cache<T> {
        val jsonMoshi: com.squareup.moshi.Moshi = moshi.invoke()
        val cacheRootDirectory = cacheDirectory
        val baseFile = File(cacheRootDirectory, "disk-cache")
        val diskCacheDirectory = File(baseFile, name)
        val lock: Lock = getLockFor(name)
        return FileCache(
            clazz = kClass,
            moshi = jsonMoshi,
            dir = diskCacheDirectory,
            lock = lock,
            maxAgeMillis = maxAgeMillis ?: FileCache.maxAgeMillis,
            freshnessMillis = freshnessMillis ?: FileCache.freshnessMillis
        )
            .let { createNotifyingCache(decorating = it) }
    }

    /**
     * Public entry point to the same observable-only cache that the Counters, Threads and other
     * provider entries use.
     */
    fun <T : Any> createOnDemandCache(): Cache<T> {
        return createProviderCache()
    }

    /**
     * Matching uses isInstance, so an observer subscribed for a supertype also receives values of
     * its subclasses. A null value matches no class and reaches no observer. Classes are visited
     * in the order they were first subscribed, because Map.plus keeps insertion order.
     */
    override fun <T> onValueUpdated(value: T) {
        observers
            .filter { (clazz, _) -> clazz.isInstance(value) }
            .flatMap { (_, observers) -> observers }
            .forEach { observer ->
                @Suppress("UNCHECKED_CAST")
                val castObserver = observer as CacheObserver<T>
                // The isInstance filter above is what ties value to the class this observer was
                // subscribed under.
                castObserver.accept(value)
            }
    }

    override fun <T : Any> subscribe(clazz: Class<T>, observer: CacheObserver<T>) {
        // The map and lists are replaced rather than mutated, so an onValueUpdated pass in progress
        // keeps iterating the snapshot it started with. Subscribing the same observer twice adds
        // it twice, and it is then called twice per change.
        observers = observers + (
            clazz to (
                observers[clazz]
                    ?.let { listConsumers -> listConsumers + observer }
                    ?: listOf(observer)
                )
            )
    }

    override fun <T> unsubscribe(clazz: Class<T>, observer: CacheObserver<T>) {
        // List minus removes only the first matching entry, so an observer subscribed twice needs
        // two unsubscribes. Unsubscribing from a class with no observers leaves an empty list
        // stored under that class.
        observers = observers + (
            clazz to (
                observers[clazz]
                    ?.let { listConsumers -> listConsumers - observer }
                    ?: listOf()
                )
            )
    }
}
