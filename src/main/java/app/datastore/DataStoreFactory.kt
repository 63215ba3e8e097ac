package app.datastore

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlin.properties.ReadOnlyProperty

/**
 * Factory function to create DataStore with property delegate.
 *
 * Creates a delegate that gets the DataStore file from
 * applicationContext.filesDir.
 *
 * @param fileName The name of the DataStore file
 * @param serializer The serializer for the data type
 * @param replacingCorruptionHandler Optional corruption handler
 * @param produceMigrations Function to produce migrations
 * @param scope Coroutine scope for the DataStore
 * @return Property delegate for DataStore
 */
@JvmName(name = "createDataStore")
internal fun <T : Any> createDataStore(
    fileName: String,
    serializer: Serializer<T>,
    replacingCorruptionHandler: ReplaceFileCorruptionHandler<T>? = null,
    produceMigrations: (Context) -> List<DataMigration<T>> = { _ -> listOf() },
    scope: CoroutineScope = CoroutineScope(
        Dispatchers.IO.plus(SupervisorJob())
    )
): ReadOnlyProperty<Context, DataStore<T>> {
    // No store is built here; the delegate creates it on first read. Defaults add no migrations or
    // corruption handler, and each call gets its own scope.
    return DataStoreDelegate(
        fileName = fileName,
        serializer = serializer,
        corruptionHandler = replacingCorruptionHandler,
        produceMigrations = produceMigrations,
        scope = scope,
    )
}
