/*
 * Forwards audio calls to the wrapped API and evicts the members cache after a successful upload
 * or delete, so the next read of members must fetch them again. Link lookups pass straight
 * through.
 */
package app.cache

import api.endpoints.ElneTorApi
import api.response.Response2
import java.io.File
import net.jalvivia.android.api.xl.models.apixl.members.GetAudioLink
import net.jalvivia.android.api.xl.models.apixl.members.JsonAudioLink
import net.jalvivia.android.api.xl.models.apixl.members.JsonElneTor
import net.jalvivia.android.api.xl.models.apixl.members.Members

/**
 * This decorator handle the cache related to elnetor
 */
class CachedAudioService(
    private val service: ElneTorApi,
    private val cache: Cache<Members>
) : ElneTorApi {

    override fun uploadElneTor(type: String, duration: Int, file: File): Response2<JsonElneTor> {
        val response = service.uploadElneTor(type, duration, file)
        // Only a successful response evicts. A failed upload leaves the cached members as they
        // were.
        if (response.isSuccessful) {
            cache.evictAll()
        }
        return response
    }

    override fun delete(audioId: String): Response2<Void> {
        val response = service.delete(audioId)
        if (response.isSuccessful) {
            cache.evictAll()
        }
        return response
    }

    /**
     * Never cache this call
     */
    override fun getAudioLink(
        audioId: String,
        aboId: String,
        getAudioLink: GetAudioLink
    ): Response2<JsonAudioLink> = service.getAudioLink(audioId, aboId, getAudioLink)

    /**
     * Passed through uncached, like getAudioLink.
     */
    override fun getMyAudioLink(audioId: String): Response2<JsonAudioLink> =
        service.getMyAudioLink(audioId)
}
