/*
 * Persists each cached value as a JSON file named by its id in one directory, wrapped with the
 * time it was stored so that reads can judge its age. Writes, deletes and reads run under the lock
 * given to the constructor, and getValue and isValidFor both go through the private read helper.
 * isValidFor measures freshness against the short window, while getValue returns data until the
 * longer maximum age and then deletes the file. File and JSON errors are logged and become a
 * missing value rather than being thrown.
 */
package app.cache

import net.jalvivia.android.app.cache.DatedCacheWrapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import kotlin.reflect.KClass
import okio.buffer
import okio.sink
import okio.source
import timber.log.Timber

/**
 * The now function supplies every timestamp, both at store time and when measuring age, so both
 * windows depend only on it.
 */
open class FileCache<T : Any>(clazz: KClass<T>, private val moshi: Moshi, private val dir: File, private val lock: Lock, private val maxAgeMillis: Long = ONE_DAY_MILLIS, private val freshnessMillis: Long = FIVE_MINUTES_MILLIS, private val now: () -> Long = { System.currentTimeMillis() }) : Cache<T> {

    protected val valueClass: KClass<T>

    init {
        this.valueClass = clazz
    }

    // The key is the absolute path of the backing file; for example, dir /c and id a give /c/a.
    override fun keyFor(id: String): String {
        return fileFor(id).absolutePath
    }

    protected fun fileFor(id: String): File {
        return File(dir, id)
    }

    protected fun isNotExpired(timestamp: Long): Boolean {
        val age = now() - timestamp
        return age < maxAgeMillis
    }

    override fun store(value: T, id: String) {
        lock.lock()
        try {
            // The wrapper records now() at write time, and later reads subtract it from now() to
            // get the age.
            val wrapper = DatedCacheWrapper(now(), value)
            val adapter = adapter()
            // Recreates the directory in case evictAll has deleted it.
            dir.mkdirs()
            fileFor(id).sink().buffer().use {
                adapter.toJson(it, wrapper)
            }
        } catch (e: IOException) {
            Timber.tag(from()).e(e, "Cannot write value in cache, %s:", from())
        } catch (e: JsonDataException) {
            Timber.tag(from()).e(e, "Cannot write value in cache, %s:", from())
        } finally {
            lock.unlock()
        }
    }

    override fun invalidate(id: String) {
        lock.lock()
        try {
            val file = fileFor(id)
            if (!file.delete()) {
                Timber.w("Cannot delete file: %s", from())
            }
        } finally {
            lock.unlock()
        }
    }

    // Compares against freshnessMillis, not maxAgeMillis. With the five minute default, a value
    // stored at 1000 is fresh at 300999 and stale at 301000, yet getValue still returns it then.
    override fun isValidFor(id: String): Boolean {
        lock.lock()
        try {
            val wrapper = read(id) ?: return false

            val age = now() - wrapper.date

            return age < freshnessMillis

        } finally {
            lock.unlock()
        }
    }

    override fun evictAll() {
        lock.lock()
        try {
            // Removes the whole directory with every file in it, not only the entries this
            // instance wrote.
            if (!dir.deleteRecursively()) {
                Timber.w("Cannot delete file: %s", from())
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * @return The stored dated wrapper, or null if the file is missing, empty or unreadable.
     */
    private fun read(path: String): DatedCacheWrapper<T>? {
        lock.lock()
        try {
            val file = fileFor(path)
            if (!file.exists()) {
                Timber.tag(from()).d("Cannot read value from cache, file:%s does not exist", from())
                return null
            }
            // A zero-length file yields null here instead of being handed to the JSON adapter.
            if (file.length() <= 0) {
                Timber.tag(from()).d("Cannot read value from cache, file:%s is empty", from())
                return null
            }
            try {
                return file.source().buffer().use { source ->
                    val adapter = adapter()
                    adapter.fromJson(source)
                }
            } catch (e: IOException) {
                Timber.tag(from()).e(e, "Cannot read value from cache, %s:", from())
            } catch (e: JsonDataException) {
                Timber.tag(from()).e(e, "Cannot read value from cache, %s:", from())
            }

            return null
        } finally {
            lock.unlock()
        }
    }

    override fun getValue(id: String): T? {
        // getValue reads and invalidates under one lock hold, so no other write can land in
        // between.
        lock.lock()
        // The lock is taken again inside read and invalidate while it is held here, so it must
        // allow reentry by the same thread.
        try {
            val wrapper = read(id) ?: return null
            // The limit is strict, so with the one day default a value aged exactly 86400000 ms
            // counts as expired and is deleted.
            if (isNotExpired(wrapper.date)) {
                return wrapper.data
            } else {
                // Clean up the expired cache
                invalidate(id)
                return null
            }
        } finally {
            lock.unlock()
        }
    }

    private fun adapter(): JsonAdapter<DatedCacheWrapper<T>> {
        // Builds the parameterized type DatedCacheWrapper<T> from the stored class so that Moshi
        // can decode the generic data field; a new adapter is requested on each call.
        return moshi.adapter<DatedCacheWrapper<T>>(Types.newParameterizedType(DatedCacheWrapper::class.java, this.valueClass.java))
    }

    companion object {

        private val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
        private val FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5)

        /**
         * These report the default windows, not the values a given instance was constructed with.
         */
        val freshnessMillis: Long
            get() = FIVE_MINUTES_MILLIS

        val maxAgeMillis: Long
            get() = ONE_DAY_MILLIS
    }

}
