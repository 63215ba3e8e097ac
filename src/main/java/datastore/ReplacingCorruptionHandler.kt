/*
 * DataStore corruption handler that recovers by returning whatever the supplied factory builds
 * from the exception, and that value replaces the corrupted data.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class ReplacingCorruptionHandler<T : Any>(private val produceNewData: (CorruptionException) -> T) :
    CorruptionHandler<T> {

    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData.invoke(ex)
    }
}
