/*
 * Collects log calls and structured events in a queue and uploads them in batches from a dedicated
 * handler thread. log() turns each accepted call into an EventItem holding a parameter map, then
 * posts one delayed upload task. The upload task drains the queue, converts each item's parameters
 * into a ReqEventMessage and sends the result through apiClient. Gateway credentials come from an
 * endpoint config provider: applying a config sets the credential and schedules its own refresh,
 * and a 401 during upload forces an immediate reapply. release() flushes once on the caller's
 * thread and then shuts everything down.
 */
package analytics2

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.chat.CallEngineExecutors
import app.eventgateway.EventGatewayClient
import net.api.errors.ApiException2
import net.api.errors.ServiceException2
import io.hce.rtcengine.net.data.ReqEventMessage
import io.hce.rtcengine.net.data.ResEndpointConfigs
import io.hce.rtcengine.net.data.ResEventGatewayConfig
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Function
import logging.BaseLogger
import logging.Logger

open class EventReporter : BaseLogger() {
    private val eventQueue = LinkedBlockingQueue<EventItem>()
    open val apiClient = EventGatewayClient()
    /**
     * True while an upload task is pending on the handler, so log() posts at most one at a time;
     * the task clears it on both its success and failure paths.
     */
    private var flushScheduled = AtomicBoolean(false)
    /**
     * Set only by release(); once true, log() ignores calls and any pending upload task returns
     * without sending.
     */
    private var stopped = AtomicBoolean(false)
    /**
     * Started in init so that handler exists as soon as the object is constructed.
     */
    private var handlerThread = HandlerThread("EventMessageThread")
    var handler: Handler? = null
    private var scheduledRefresh: ScheduledFuture<*>? = null
    /**
     * Looked up with the key "eventGateway"; while it is null, applyEventGatewayConfig does
     * nothing.
     */
    private var endpointConfigProvider: Function<String, ResEndpointConfigs>? = null

    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    fun setEventListener(manager: ErrorLogFile) {
        apiClient.setEventManager(manager)
    }

    fun setServerUrl(url: String) {
        apiClient.eventUrl = url
    }

    fun setEndpointConfigsProvider(getEndpointConfigs: Function<String, ResEndpointConfigs>) {
        endpointConfigProvider = getEndpointConfigs
    }

    fun applyGatewayConfig(cfg: ResEventGatewayConfig) {
        scheduleGatewayRefresh(cfg)
        apiClient.setCredential(cfg.credential)
    }

    /**
     * Exceptions from the provider propagate to the caller; the refresh task and the 401 path in
     * this file catch only ServiceException2.
     */
    fun applyEventGatewayConfig() {
        endpointConfigProvider?.let {
            val config = it.apply("eventGateway")
            applyGatewayConfig(config.eventGateway)
        }
    }

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
        params: Map<String, String>?
    ) {
        // Priorities of VERBOSE and below are dropped unless structured params are given.
        if ((params == null || params.isEmpty()) && priority <= Log.VERBOSE) {
            return
        }

        // Checked after the priority filter, so calls arriving after release() are discarded
        // before any params are built.
        if (stopped.get()) {
            return
        }

        // If params is not empty, it's a structured event request
        if (params != null && params.isNotEmpty()) {
            eventQueue.add(EventItem(priority, tag ?: "", message, params))
        } else {
            // If params is empty, it's a log request
            val newItemParams = HashMap<String, String>()
            // Base DEV_INFO params go in first, so log params with the same key overwrite them.
            newItemParams.putAll(EventReporter2.buildBaseParams(EventReporter2.EventType.DEV_INFO))
            newItemParams.putAll(EventReporter2.buildLogParams(message, tag))
            eventQueue.add(EventItem(priority, tag ?: "", message, newItemParams))
        }

        // Only the call that flips the flag posts the task. For example, three log calls within
        // one second produce one post and one batch of three items.
        if (flushScheduled.compareAndSet(false, true)) {
            handler?.postDelayed(EventUploadTask(), 1000)
        }
    }

    private fun scheduleGatewayRefresh(cfg: ResEventGatewayConfig) {
        cancelScheduledRefresh()

        // Refresh one minute before expiry, kept between one minute and one hour
        val ttl = cfg.expiredAt - cfg.createdAt
        val draw = ttl - 1 * 60 * 1000

        // Worked example in milliseconds: a 30-minute ttl gives 1,740,000 and is kept as is; a
        // 2-hour ttl gives 7,140,000, which is capped at 3,600,000; a 30-second ttl gives a
        // negative value, which is raised to 60,000.
        var delay = draw
        if (delay > 60 * 60 * 1000L) delay = 60 * 60 * 1000L
        if (delay < 1 * 60 * 1000L) delay = 1 * 60 * 1000L

        // The task calls applyEventGatewayConfig, which reapplies the config and schedules the
        // next refresh, so each refresh sets up its successor.
        scheduledRefresh = CallEngineExecutors.schedule({
            try {
                applyEventGatewayConfig()
            } catch (e: ServiceException2) {
                Logger.log(e.message)
            }
        }, delay)
    }

    /**
     * Passing true lets a refresh that is already running be interrupted.
     */
    private fun cancelScheduledRefresh() {
        scheduledRefresh?.cancel(true)
    }

    /**
     * The flush must run before stopped is set, because the upload task returns early once stopped
     * is true.
     */
    fun release() {
        EventUploadTask().run()

        stopped.set(true)
        eventQueue.clear()
        apiClient.clearEventManager()
        scheduledRefresh?.cancel(true)
        handler?.removeCallbacksAndMessages(null)
        handler = null
        handlerThread.quit()
    }

    private inner class EventUploadTask : Runnable {
        override fun run() {
            try {
                if (stopped.get()) {
                    return
                }
                val reqBodys = ArrayList<ReqEventMessage>()
                // Items that buildRequest rejects are dropped; the queue is emptied either way.
                while (eventQueue.size > 0) {
                    val req = buildRequest(eventQueue.poll())
                    if (req != null) {
                        reqBodys.add(req)
                    }
                }
                sendBatch(reqBodys)
                flushScheduled.set(false)
            } catch (e: Exception) {
                Logger.logThrowable(e)
                // A 401 from the gateway triggers a fresh credential fetch, so the next flush uses
                // the new credential.
                if (e is ApiException2 && e.code == 401) {
                    try {
                        applyEventGatewayConfig()
                    } catch (se: ServiceException2) {
                        Logger.log(se.message)
                    }
                }
                flushScheduled.set(false)
            }
        }

        /**
         * Returns null for a null item, or when event_type, app_id or service_code is missing or
         * empty; the caller then skips that item.
         */
        private fun buildRequest(data: EventItem?): ReqEventMessage? {
            val params = data?.params ?: return null

            val eventType = params["event_type"]
            val appId = params["app_id"]
            val serviceCode = params["service_code"]

            if (eventType.isNullOrEmpty() || appId.isNullOrEmpty() || serviceCode.isNullOrEmpty()) {
                return null
            }

            val builder = ReqEventMessage.Builder(eventType)
            builder.setAppId(appId)
            builder.setServiceCode(serviceCode)

            // A non-numeric timestamp makes toLong throw, which ends run() in its catch block
            // before anything is sent.
            params["event_timestamp"]?.let { builder.setTimestamp(it.toLong()) }
            params["user_id"]?.let { builder.setUserId(it) }
            params["version_name"]?.let { builder.setSdkVersionName(it) }
            params["sdk_type"]?.let { builder.setSdkType(it) }
            params["mcc"]?.let { builder.setMcc(it) }
            params["mnc"]?.let { builder.setMnc(it) }
            params["call_id"]?.let { builder.setCallId(it) }
            params["call_type"]?.let { builder.setCallType(it) }
            params["user_session_type"]?.let { builder.setSessionType(it) }
            params["user_session_id"]?.let { builder.setUserSessionId(it) }
            params["network_type"]?.let {
                // A value such as "wifi|lte" adds two network types, "wifi" and "lte".
                it.split("|").forEach { netType ->
                    builder.addNetworkType(netType)
                }
            }
            params["room_id"]?.let { builder.setRoomId(it) }
            params["report_group_id"]?.let { builder.setReportGroupId(it) }
            params["reason"]?.let { builder.setReason(it) }
            params["leader_session_id"]?.let { builder.setLeaderSessionId(it) }

            // Any crash_type other than "crash" is treated as an ANR. Both branches write to the
            // same "timestamp" and "stacktrace" event params, each reading its own source keys.
            params["crash_type"]?.let { crashType ->
                builder.addEventParam("crash_type", crashType)
                if (crashType == "crash") {
                    params["crash_name"]?.let { builder.addEventParam("name", it) }
                    params["crash_timestamp"]?.let {
                        builder.addEventParam(
                            "timestamp",
                            it.toLong()
                        )
                    }
                    params["crash_stacktrace"]?.let { builder.addEventParam("stacktrace", it) }
                } else {
                    params["anr_timestamp"]?.let { builder.addEventParam("timestamp", it.toLong()) }
                    params["anr_stacktrace"]?.let { builder.addEventParam("stacktrace", it) }
                }
            }

            if (hasLogFields(params)) {
                params["log"]?.let { builder.addEventParam("log", it) }
                params["tag"]?.let { builder.addEventParam("tag", it) }
            }

            // The error params are added only when name, code, type and level are all present;
            // kind and detail are optional extras.
            if (hasErrorFields(params)) {
                params["error_name"]?.let { builder.addEventParam("error_name", it) }
                params["error_code"]?.let { builder.addEventParam("error_code", it) }
                params["error_type"]?.let { builder.addEventParam("error_type", it) }
                params["error_level"]?.let { builder.addEventParam("error_level", it) }
                params["error_kind"]?.let { builder.addEventParam("error_kind", it) }
                params["error_detail"]?.let { builder.addEventParam("error_detail", it) }
            }

            // quality_limitation_stats is sent under the shorter key "stats".
            params["quality_limitation_stats"]?.let { builder.addEventParam("stats", it) }
            params["api_name"]?.let { builder.addEventParam("api_name", it) }

            return builder.build()
        }

        private fun hasLogFields(params: Map<String, String>): Boolean {
            return params["log"] != null
        }

        private fun hasErrorFields(params: Map<String, String>): Boolean {
            return params["error_name"] != null && params["error_code"] != null &&
                    params["error_type"] != null && params["error_level"] != null
        }

        private fun sendBatch(reqBodys: List<ReqEventMessage>) {
            if (reqBodys.isEmpty()) {
                return
            }
            // A single request goes through sendEvent and two or more go through sendBatch; an
            // empty list was already returned above.
            if (reqBodys.size == 1) {
                apiClient.sendEvent(reqBodys[0])
            } else {
                apiClient.sendBatch(reqBodys)
            }
        }
    }

    /**
     * Holds one queued event; log() stores an empty tag rather than null, and params carries every
     * field that buildRequest reads.
     */
    data class EventItem(
        val priority: Int,
        val tag: String?,
        val message: String,
        val params: Map<String, String>
    )
}
