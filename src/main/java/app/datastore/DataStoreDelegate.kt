/*
 * Property delegate that lazily builds one DataStore per delegate instance, the first time it is
 * read from any Context, and returns that cached store on every later read. The store uses the
 * delegate's serializer, optional corruption handler, migrations built from the application
 * context and its coroutine scope, with its file resolved under the app's files directory.
 */
package app.datastore

import android.content.Context
import androidx.annotation.GuardedBy
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DataStoreDelegate<T>(
    private val fileName: String,
    private val serializer: Serializer<T>,
    private val corruptionHandler: ReplaceFileCorruptionHandler<T>?,
    private val produceMigrations: (Context) -> List<DataMigration<T>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<T>> {
    @GuardedBy("lock")
    @Volatile
    private var cachedStore: DataStore<T>? = null

    private val lock = Object()

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): DataStore<T> {
        // Double-checked locking: the volatile read skips the lock once the store is set, and the
        // re-read inside the lock stops two racing threads from each creating a store for the same
        // file.
        return cachedStore ?: synchronized(
            lock = lock,
            block = {
                var store = cachedStore

                if (null === store) {
                    val context = thisRef.applicationContext
                    val migrations = produceMigrations(context)
                    store = DataStoreFactory.create(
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
