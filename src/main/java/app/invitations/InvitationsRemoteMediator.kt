/*
 * Loads invitation pages from the network into one cached response that grows page by page.
 * initialize skips the first refresh when the cache is valid. load takes the next link from the
 * cached response, calls the service on ioContext and merges the results into the cache, replacing
 * them on REFRESH. Failures are wrapped in InvitationsException and come back as
 * MediatorResult.Error.
 */
package app.invitations

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.cache.Cache
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResult
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.interactions.likes.InvitationsException

class InvitationsRemoteMediator(
    private val ioContext: CoroutineContext,
    private val cache: Cache<JsonInvitationsResponse?>,
    private val service: InvitationsService,
    private val onAppend: () -> Unit
) : RemoteMediator<String, JsonInvitationsResult>() {

    override suspend fun initialize(): InitializeAction {
        Timber.tag("Invitation Paging").d("initialize")
        // A valid cache skips the initial REFRESH, so paging starts from the stored pages.
        return if (cache.isValid()) InitializeAction.SKIP_INITIAL_REFRESH
        else InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<String, JsonInvitationsResult>
    ): MediatorResult {
        Timber.tag("Invitation Paging").d("load $loadType")
        // This snapshot supplies both the next link for APPEND and the pages that new results are
        // appended to.
        val response = withContext(ioContext) { cache.value }
        val loadKey = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> return MediatorResult.Success(true)
            // With no cached response or no next link there is nothing more to fetch, so the end
            // of pagination is reported without a request.
            LoadType.APPEND -> response?.meta?.links?.next ?: return MediatorResult.Success(true)
        }

        return withContext(ioContext) {
            try {
                val result = try {
                    // A null result from getThreadInvitations falls back to getAllInvitations2,
                    // the same call a refresh makes.
                    if (loadKey != null) service.getThreadInvitations(loadKey) ?: service.getAllInvitations2()
                    else service.getAllInvitations2()
                } catch (e: XlException) {
                    throw InvitationsException("Network error", e)
                }
                if (!result.isSuccessful) {
                    throw InvitationsException("Request not successful (${result.code})", result.exception)
                }
                // Any failure while reading the body is reported as a parsing error
                try {
                    val body = result.body ?: throw InvitationsException("Body is null", result.exception)
                    val nextKey = body.meta?.links?.next
                    Timber.tag("Invitation Paging").d("cal api : loadKey $loadKey\n next : $nextKey")
                    // A refresh drops the previously cached pages
                    val list: List<JsonInvitationsResult> =
                        if (loadType == LoadType.REFRESH) emptyList()
                        else response?.results.orEmpty()
                    // For example, cached results [a, b] and an appended page [c] store [a, b, c]
                    // with the new page's meta, so its next link drives the following APPEND.
                    cache.value = body.copy(results = list + body.results.orEmpty())
                    if (loadType == LoadType.APPEND) onAppend()
                    // Pagination ends once the fetched page carries no next link.
                    MediatorResult.Success(nextKey == null)
                } catch (e: Throwable) {
                    throw InvitationsException("Parsing error", e)
                }
            } catch (e: InvitationsException) {
                MediatorResult.Error(e)
            }
        }
    }

}
