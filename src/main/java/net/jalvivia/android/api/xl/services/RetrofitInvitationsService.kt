package net.jalvivia.android.api.xl.services

import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import net.jalvivia.android.api.xl.models.apixl.invitations.DeclineInvitationRequest
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.toResponse2
import net.jalvivia.android.api.xl.services.InvitationsService.InvitationsQuery
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Each call site invokes the supplier again, both to build the service once and to hand the
 * current Retrofit to toResponse2; the supplier is expected to keep returning an equivalent
 * instance.
 */
class RetrofitInvitationsService(
    private val retrofit: () -> Retrofit
) : InvitationsService {

    /**
     * The proxy is created on first use and then reused, so later changes to what the supplier
     * returns do not affect which Retrofit executes calls.
     */
    private val serviceLazy = lazy {
        retrofit().create(Service::class.java)
    }

    private val service: Service
        get() = serviceLazy.value

    /**
     * Full listing query: up to 20 items with the full include set, shared by the list endpoints.
     */
    private val invitationsQuery = mapOf(
        "limit" to "20",
        "include" to InvitationsQuery.FULL_QUERY
    )

    /**
     * Preview query: a single item with only the profile included, for feed and page teasers.
     */
    private val previewQuery: Map<String, String> = mapOf("limit" to "1", "include" to "profile")

    /**
     * Network failures and runtime errors, including conversion problems, are rethrown as
     * XlException, so callers handle one exception type.
     */
    override fun getInvitations2(): Response2<JsonInvitationsResponse> = with(retrofit()) {
        try {
            return@with service.getInvitations(invitationsQuery).execute().toResponse2(this)
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Uses the super message endpoint with the preview query.
     */
    override fun getSuperMessagesPreview(): Response2<JsonInvitationsResponse> = with(retrofit()) {
        try {
            return@with service.getSuperMessages(previewQuery).execute().toResponse2(this)
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    override fun getDrariRex(): Response2<JsonInvitationsResponse> = with(retrofit()) {
        try {
            return@with service.getSuperMessages(invitationsQuery).execute().toResponse2(this)
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    override fun getAllInvitations2(): Response2<JsonInvitationsResponse> = with(retrofit()) {
        try {
            return@with service.getAllInvitations(invitationsQuery).execute().toResponse2(this)
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    override fun getInvitationsFeed(): Response2<JsonInvitationsResponse> = with(retrofit()) {
        try {
            return@with service.getInvitations(previewQuery).execute().toResponse2(this)
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    override fun getInvitationsPage(): Response2<JsonInvitationsResponse> = with(retrofit()) {
        try {
            return@with service.getAllInvitations(previewQuery).execute().toResponse2(this)
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    override fun declineInvitation(threadId: String, request: DeclineInvitationRequest): Response2<Void> = with(retrofit()) {
        try {
            return@with serviceLazy.value.decline(threadId, request).execute().toResponse2(this)
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * A null or empty url loads the first page with the short include set; any other url is
     * treated as a next-page link.
     */
    override fun getInvitationsSent(url: String?): Response2<Threads> = with(retrofit()) {
        try {
            // A url that cannot be resolved against the base throws XlException, which is a
            // RuntimeException and is wrapped again by the catch below.
            val request = when {
                url.isNullOrEmpty() -> service.getInvitationsSent(mapOf("include" to InvitationsQuery.SHORT_QUERY))
                // Resolve the given url against the base url
                else -> service.getInvitationsSent(retrofit().baseUrl().newBuilder(url)?.build()?.toString()
                    ?: throw XlException(IllegalArgumentException("Cannot build invitations sent url")))
            }

            return@with request.execute().toResponse2(this)
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * The url is passed to Retrofit unchanged; a relative value resolves against the base url.
     */
    override fun getThreadInvitations(url: String): Response2<JsonInvitationsResponse> = with(retrofit()) {
        try {
            return@with service.getInvitationsWithUrl(url).execute().toResponse2(this)
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Paths start with a slash, so they replace any path segment of the base url instead of being
     * appended to it.
     */
    private interface Service {
        @GET("/inbox/threads/invitations")
        fun getInvitations(@QueryMap queries: Map<String, String>): Call<JsonInvitationsResponse>

        @GET("/inbox/threads/all_invitations")
        fun getAllInvitations(@QueryMap queries: Map<String, String>): Call<JsonInvitationsResponse>

        @GET("/inbox/threads/super_message_invitations")
        fun getSuperMessages(@QueryMap queries: Map<String, String>): Call<JsonInvitationsResponse>

        @POST("/inbox/threads/{threadId}/decline")
        fun decline(@Path("threadId") threadId: String, @Body request: DeclineInvitationRequest): Call<Void>

        @GET("/inbox/threads/invitations/sent")
        fun getInvitationsSent(@QueryMap queries: Map<String, String>): Call<Threads>

        @GET
        fun getInvitationsSent(@Url url: String): Call<Threads>

        @GET
        fun getInvitationsWithUrl(@Url url: String): Call<JsonInvitationsResponse>
    }
}
