package app.datastore

import android.content.Context
import ax.g1_2
import ax.h3_2
import ax.p0_2
import ax.q0_2
import j7.j_2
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
    serializer: j_2<T>,
    replacingCorruptionHandler: k7.b_2<T>? = null,
    produceMigrations: (Context) -> List<j7.c_2<T>> = { _ -> listOf() },
    scope: p0_2 = q0_2.a(
        g1_2.d.s(h3_2.c())
    )
): ReadOnlyProperty<Context, j7.e_2<T>> {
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
