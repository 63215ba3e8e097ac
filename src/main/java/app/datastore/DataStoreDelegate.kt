package app.datastore

import android.content.Context
import androidx.annotation.GuardedBy
import ax.p0_2
import j7.f_2
import j7.j_2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DataStoreDelegate<T>(
    private val fileName: String,
    private val serializer: j_2<T>,
    private val corruptionHandler: k7.b_2<T>?,
    private val produceMigrations: (Context) -> List<j7.c_2<T>>,
    private val scope: p0_2,
) : ReadOnlyProperty<Context, j7.e_2<T>> {
    @GuardedBy("lock")
    @Volatile
    private var cachedStore: j7.e_2<T>? = null

    private val lock = Object()

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): j7.e_2<T> {
        // Double-checked locking: the volatile read skips the lock once set, and the recheck
        // inside stops two threads building separate stores.
        return cachedStore ?: synchronized(
            lock = lock,
            block = {
                var store = cachedStore

                if (null === store) {
                    // The file lambda captures this application context rather than the caller's
                    // possibly short-lived Context.
                    val context = thisRef.applicationContext
                    val serializer = serializer
                    val corruptionHandler = corruptionHandler
                    // Migrations are produced only once, when the store is first built.
                    val migrations = produceMigrations(context)
                    val scope = scope
                    store = f_2.a(
                        serializer,
                        corruptionHandler,
                        migrations,
                        scope,
                        {
                            context.resolveDataStoreFile(fileName)
                        }
                    )

                    cachedStore = store
                }

                store
            }
        )
    }
}
