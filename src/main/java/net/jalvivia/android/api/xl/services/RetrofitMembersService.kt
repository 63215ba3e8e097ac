/*
 * Implements MembersService over HTTP with Retrofit: the nested Service interface declares the
 * member endpoints, and a proxy for it is built once, lazily, from the supplied Retrofit factory.
 * Each public method calls the factory's current Retrofit instance and passes `call` a function
 * that produces the matching Retrofit Call. The method then returns the Response that `call`
 * yields. Query maps are assembled here, for example the comma-joined include list, before they
 * reach the proxy.
 */
package net.jalvivia.android.api.xl.services

import api.response.execute2 as call
import net.jalvivia.android.api.xl.models.apixl.members.JsonFiltersStatus
import net.jalvivia.android.api.xl.models.apixl.members.JsonMemberFilters
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.apixl.members.ReportMember
import net.jalvivia.android.api.xl.models.apixl.members.ResultMember
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.MutableMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilters
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import api.response.Response
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The factory is invoked again on every request as the receiver of `call`, and once more when the
 * proxy is first created.
 */
class RetrofitMembersService(
    private val retrofit: () -> Retrofit
) : MembersService {

    /**
     * Retrofit generates the implementation from these annotations. The two putMemberMe overloads
     * share one path and differ only in body type, so the Kotlin argument type decides which one
     * is used.
     */
    interface Service {
        // By default every picture format is requested
        @GET("/members/me")
        fun getMemberMe(
            @Query("with_format_picture") format: String =
                listOf(
                    Picture.full.format,
                    Picture.largeXnFormats,
                    Picture.mediumXnFormats,
                    Picture.smallXnFormats
                )
                    .joinToString(",")
        ): Call<Members>

        @PUT("/members/me")
        fun putMemberMe(@Body mutableMembers: JsonMutableMembers): Call<Void>

        @PUT("/members/me")
        fun putMemberMe(@Body mutableMembers: MutableMembers): Call<Void>

        @GET("/members/feeds/filters")
        fun getMemberFilters(): Call<JsonMemberFilters>

        @GET("/members/feeds/filters/status")
        fun getMemberFiltersStatus(): Call<JsonFiltersStatus>

        @PUT("/members/feeds/filters")
        fun putMemberFilters(@Body body: PutJsonFilters): Call<JsonMemberFilters>

        @POST("/members/{aboId}/report")
        fun postReportMember(
            @Path("aboId") aboId: String,
            @Body reportMember: ReportMember
        ): Call<Void>

        /**
         * Each map entry becomes its own query parameter.
         */
        @GET("/members/brarevex")
        fun getMembersBrareVex(@QueryMap audios: MutableMap<String, String>): Call<JsonMembersBrareVex>

        /**
         * This pattern also matches the fixed paths above, so category values like "me" or
         * "brarevex" reach those endpoints but are parsed as ResultMembers here.
         */
        @GET("/members/{category}")
        fun getMemberByCategory(
            @Path("category") category: String,
            @QueryMap(encoded = false) params: @kotlin.jvm.JvmSuppressWildcards Map<String, String>
        ): Call<ResultMembers>

        @GET("/members/{aboId}/full")
        fun getMember(
            @Path("aboId") aboId: String,
            @QueryMap(encoded = false) map: @kotlin.jvm.JvmSuppressWildcards MutableMap<String, String>
        ): Call<ResultMember>
    }

    /**
     * Kotlin's default lazy is synchronized, so the proxy is created once on first access to
     * `service`. That proxy comes from the Retrofit returned at that moment and is reused
     * afterwards even if the factory later returns another instance.
     */
    private val serviceLazy = lazy { retrofit().create(Service::class.java) }

    private val service: Service
        get() = serviceLazy.value

    /**
     * The bound reference reads `service` as soon as this line runs, so it can be what first
     * creates the proxy. The call uses the default format argument.
     */
    override fun getMembers(): Response<Members> =
        retrofit()
            .call(service::getMemberMe)

    override fun postReportMember(aboId: String, reportMember: ReportMember): Response<Void> =
        retrofit()
            .call {
                // Inside `with`, the service is the innermost receiver, so this call reaches the
                // Service method rather than this class's override with the same signature, which
                // would recurse.
                with(service) {
                    postReportMember(aboId, reportMember)
                }
            }

    override fun getMembersBrareVex2(): Response<JsonMembersBrareVex> =
        retrofit().call {
            with(service) {
                // Sends a single include parameter whose value comes from
                // MembersQuery.AUDIOS_QUERY.
                getMembersBrareVex(
                    hashMapOf("include" to MembersService.MembersQuery.AUDIOS_QUERY)
                )
            }
        }

    override fun getMemberByCategory(
        category: String,
        params: Map<String, String>
    ): Response<ResultMembers> =
        retrofit().call {
            with(service) {
                // `with` is needed here too, because an unqualified call would resolve to this
                // method itself.
                getMemberByCategory(category, params)
            }
        }

    override fun getMemberFilters(): Response<JsonMemberFilters> =
        retrofit().call(service::getMemberFilters)

    override fun getMemberFiltersStatus(): Response<JsonFiltersStatus> =
        retrofit().call(service::getMemberFiltersStatus)

    override fun putMemberFilters(body: PutJsonFilters): Response<JsonMemberFilters> =
        retrofit().call {
            with(service) {
                putMemberFilters(body)
            }
        }

    override fun putMemberMe(mutableMembers: MutableMembers): Response<Void> =
        retrofit().call {
            with(service) {
                // Resolves to the MutableMembers overload of Service.putMemberMe.
                putMemberMe(mutableMembers)
            }
        }

    override fun putMemberMe(mutableMembers: JsonMutableMembers): Response<Void> =
        retrofit().call {
            with(service) {
                // Resolves to the JsonMutableMembers overload, because the argument is typed
                // JsonMutableMembers.
                putMemberMe(mutableMembers)
            }
        }

    override fun getMember3(aboId: String, includes: List<String>): Response<ResultMember> {
        // For includes ["a", "b"] the map is include="a,b". An empty list still sends include with
        // an empty value.
        val map = hashMapOf("include" to includes.joinToString(","))
        return retrofit().call {
            with(service) {
                getMember(aboId, map)
            }
        }
    }
}
