package app.cache

import java.util.concurrent.locks.Lock
import kotlin.concurrent.withLock
import api.endpoints.OptinsApi
import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.tracking.privacy.JsonOptins

/**
 * A cache that cache requests about Optins
 */
class CachedOptinsService(private val service: OptinsApi, private val lock: Lock, private val cache: Cache<JsonOptins>) : OptinsApi {

    /**
     * The lock keeps the compare and the update together, so concurrent posts of the same optins
     * cannot both go out.
     */
    override fun postOptins(optins: JsonOptins): Response2<Void> {
        lock.withLock {
            return if(optins != cache.getValue()) {
                val post = service.postOptins(optins)
                // Only optins the server took are cached, so a retry after a failed post posts them again.
                if (post.isSuccessful) cache.setValue(optins)
                post
            } else {
                // Unchanged optins are not posted again
                Response2<Void>(304, null)
            }
        }
    }

}
