/*
 * Posts event messages, one at a time or in batches, to a configurable gateway URL through a
 * Retrofit client that is built once in init. Calls run synchronously, and checkResponse turns a
 * non-2xx reply into an ApiException2. Every request passes through the shared HeaderInterceptor,
 * so setCredential affects all later calls. ErrorLoggingInterceptor hands failed replies to a
 * worker thread, which appends them to the current ErrorLogFile when one is set.
 */
package app.eventgateway

import analytics2.ErrorLogFile
import analytics2.EventReporter2
import app.chat.CallEngineExecutors
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response as RawResponse
import okhttp3.logging.HttpLoggingInterceptor
import io.hce.rtcengine.net.data.ReqEventMessage
import java.io.IOException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Response as Response2
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.converter.gson.GsonConverterFactory
import net.api.errors.ApiException2

class EventGatewayClient {

    // ---------------------------------------------
    // Public Methods
    // ---------------------------------------------

    var eventUrl: String = ""
        set(value) {
            field = value
            batchUrl =
                if (eventUrl.endsWith("/")) {
                    eventUrl + "batch"
                } else {
                    "$eventUrl/batch"
                }
        }

    /**
     * Only the eventUrl setter writes this, so sendBatch posts to the batch path derived from
     * whichever eventUrl was set last.
     */
    private var batchUrl: String = ""

    /**
     * This is initialized before the init block because Kotlin runs initializers in textual order,
     * and init adds this same instance to the client.
     */
    private val headerInterceptor: HeaderInterceptor = HeaderInterceptor()

    private val api: Api

    /**
     * reportCall reads this on a worker thread, and while it is null, failed responses are not
     * recorded.
     */
    private var eventsManager: ErrorLogFile? = null

    fun setCredential(credential: String) {
        headerInterceptor.credential = credential
    }

    @Throws(IOException::class)
    fun sendEvent(event: ReqEventMessage) {
        // execute() blocks the calling thread. Transport failures surface as IOException, and
        // error statuses become ApiException2 in checkResponse.
        api.postEvent(eventUrl, event)
            .execute()
            .let { checkResponse(it) }
    }

    @Throws(IOException::class)
    fun sendBatch(events: List<ReqEventMessage>) {
        api.postBatch(batchUrl, events)
            .execute()
            .let { checkResponse(it) }
    }

    fun setEventManager(eventsManager: ErrorLogFile) {
        this.eventsManager = eventsManager
    }

    fun clearEventManager() {
        this.eventsManager = null
    }

    // ---------------------------------------------
    // Internal Methods
    // ---------------------------------------------

    private fun checkResponse(res: Response2<Void>) {
        if (!res.isSuccessful()) {
            // A failed response has its error body parsed as EventGateWayErrorBody and rethrown
            // with that body's status, error and requestId, or with the HTTP code and message
            // when the body cannot be parsed.
            throw res.errorBody()?.string()
                    .let { runCatching { Gson().fromJson(it, EventGateWayErrorBody::class.java) }.getOrNull() }
                    .let {
                        if (it != null) ApiException2(it.status, it.error, it.requestId)
                        else ApiException2(res.code(), res.message(), "")
                    }
        }
    }

    private fun reportCall(req: Request, res: RawResponse) {
        // ログにはURLの一部しか残さない
        val url = if (EventReporter2.getRequestUrl(req).contains("batch")) "batch" else "event"
        // Records the current time, the "batch" or "event" label and the status code only.
        eventsManager?.append(ErrorLogFile.ErrorItem(System.currentTimeMillis(), url, res.code.toString()))
    }

    private inner class ErrorLoggingInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): RawResponse {
            val req = chain.request()
            // The response is returned unchanged, so checkResponse still sees the error status.
            // Exceptions thrown by proceed propagate and are not recorded.
            val res = chain.proceed(req)
            if (!res.isSuccessful) {
                CallEngineExecutors.executeOnWorkerPool { reportCall(req, res) }
            }
            return res
        }
    }

    /**
     * Gson fills these fields by name from the error JSON parsed in checkResponse.
     */
    data class EventGateWayErrorBody(
        val timestamp: Long,
        val path: String,
        val status: Int,
        val error: String,
        val message: String,
        val requestId: String
    ) {

        override fun toString(): String =
            "EventGateWayErrorBody(timestamp=$timestamp, path=$path, status=$status, " +
                    "error=$error, message=$message, requestId=$requestId)"

    }

    companion object {
        private const val HTTP_UNAUTHORIZED = 401
    }

    init {
        // Interceptors run in the order they are added: logging first, then the credential
        // headers, then error logging, which sits closest to the network. Level NONE keeps the
        // logger silent.
        api = HttpLoggingInterceptor(LogMessageLogger())
            .also { it.setLevel(HttpLoggingInterceptor.Level.NONE) }
            .let { OkHttpClient.Builder().addInterceptor(it) }
            .addInterceptor(headerInterceptor)
            .addInterceptor(ErrorLoggingInterceptor())
            .build()
            .let { Retrofit.Builder().client(it) }
            // BaseUrl を指定しないとエラーになるので見えないところにダミーURLを指定する
            .baseUrl("https://baseurl.com")
            .addConverterFactory(GsonBuilder().also { it.setLenient() }.create().let(GsonConverterFactory::create))
            .build()
            .create(Api::class.java)
    }

    interface Api {
        @POST
        fun postBatch(@Url fullUrl: String, @Body body: List<ReqEventMessage>): Call<Void>

        @POST
        fun postEvent(@Url fullUrl: String, @Body body: ReqEventMessage): Call<Void>
    }

}
