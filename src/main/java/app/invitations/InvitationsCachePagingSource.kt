package app.invitations

import app.cache.Cache
import kotlinx.coroutines.withContext
import n9.e2_2
import n9.h2_2
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResult
import kotlin.coroutines.CoroutineContext

class InvitationsCachePagingSource(
    private val ioContext: CoroutineContext,
    private val cache: Cache<JsonInvitationsResponse>
) : e2_2<String, JsonInvitationsResult>() {

    override fun e(state: h2_2<String, JsonInvitationsResult>): Nothing? = null


    override suspend fun g(params: e2_2.a_2<String>): e2_2.b_2<String, JsonInvitationsResult> {
        val log = timber.log.Timber.tag("Invitation Paging")
        log.d("load cache $params")

        // This request type is answered with an empty page and no keys, without touching the
        // cache.
        if (params is e2_2.a_2.a_3) return e2_2.b_2.c_2(listOf(), 
                                                null, null)
        return withContext(ioContext) {
            val response = cache.getValue()
            val key = params.a()
            val nextKey = response?.meta?.links?.next

            // Nothing cached, or the cached page's next key was already requested
            if (response == null || (key != null && key == nextKey)) {
                e2_2.b_2.b_3()
            } else {
                
                // A missing results list yields an empty page whose next key still comes from the
                // cached meta links.
                val results = response.results ?: emptyList()
                timber.log.Timber.tag("Invitation Paging").d("load cache size ${results.size}")
                e2_2.b_2.c_2(results, 
                        null, response.meta?.links?.next)
            }
        }
    }

}
