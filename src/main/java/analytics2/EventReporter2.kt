/*
 * Collects analytics events into flat string maps and passes each map to Logger.event. init stores
 * the identity fields, splits the SIM operator into country and network codes and keeps a
 * ConnectivityManager. Every later event reads this shared singleton state, and callers set
 * serviceCode and reportGroupId directly. The build*Params helpers make event-specific maps that
 * callers pass as extras to report, which merges them over the common fields from buildBaseParams.
 * reset clears the identity fields but keeps the ConnectivityManager, so network lookups still
 * work after it.
 */
package analytics2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import io.hce.rtcengine.SessionListener
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.Request
import logging.Logger

object EventReporter2 {

    /**
     * Each type string is the value buildCallParams sends under call_type.
     */
    enum class CallType(val type: String) {
        CALL_AUDIO("call-audio"),
        CALL_VIDEO("call-video"),
        GROUP_AUDIO("group-audio"),
        GROUP_VIDEO("group-video")
    }

    enum class SdkType(val type: String) {
        CALL("call")
    }

    /**
     * eventName is the value buildBaseParams writes under event_type.
     */
    enum class EventType(val eventName: String) {
        INITIALIZE("initialize"),
        JOIN("join"),
        LEAVE("leave"),
        DISPOSE("dispose"),
        CALL_CHANGED("call_changed"),
        CRASH("dev_crash"),
        DEV_INFO("dev_info"),
        DEV_ERROR("dev_error"),
        QUALITY_LIMITATION("quality_limitation"),
        DEPRECATED_API("deprecated_api")
    }

    /**
     * Both codes stay empty until init finds a non-empty SIM operator, and until then they are
     * sent as empty strings.
     */
    private var mobileCountryCode: String = ""
    private var mobileNetworkCode: String = ""
    private var userId: String = ""
    private var appId: String = ""
    private var versionName: String = ""
    private var sdkType: SdkType = SdkType.CALL
    /**
     * init does not set this; callers assign it, and reset clears it back to empty.
     */
    var serviceCode: String = ""
    var reportGroupId: String = ""

    /**
     * Only init sets this. getNetworkType, and so buildCallParams, throw
     * UninitializedPropertyAccessException if they are called before init.
     */
    private lateinit var connectivityManager: ConnectivityManager

    /**
     * These are the field names in every logged map, so changing a value renames that field in all
     * events that use it.
     */
    const val KEY_SERVICE_CODE = "service_code"
    const val KEY_EVENT_TIMESTAMP = "event_timestamp"
    const val KEY_EVENT_TYPE = "event_type"
    const val KEY_USER_ID = "user_id"
    const val KEY_APP_ID = "app_id"
    const val KEY_VERSION_NAME = "version_name"
    const val KEY_SDK_TYPE = "sdk_type"
    const val KEY_MCC = "mcc"
    const val KEY_MNC = "mnc"
    const val KEY_CALL_ID = "call_id"
    const val KEY_CALL_TYPE = "call_type"
    const val KEY_USER_SESSION_TYPE = "user_session_type"
    const val KEY_USER_SESSION_ID = "user_session_id"
    const val KEY_NETWORK_TYPE = "network_type"
    const val KEY_ROOM_ID = "room_id"
    const val KEY_REPORT_GROUP_ID = "report_group_id"
    const val KEY_REASON = "reason"
    const val KEY_LEADER_SESSION_ID = "leader_session_id"
    const val KEY_API_NAME = "api_name"
    const val KEY_LOG = "log"
    const val KEY_TAG = "tag"
    const val KEY_QUALITY_LIMITATION_STATS = "quality_limitation_stats"
    const val KEY_ERROR_NAME = "error_name"
    const val KEY_ERROR_CODE = "error_code"
    const val KEY_ERROR_TYPE = "error_type"
    const val KEY_ERROR_LEVEL = "error_level"
    const val KEY_ERROR_KIND = "error_kind"
    const val KEY_ERROR_DETAIL = "error_detail"

    // Crash 관련 필드
    const val KEY_CRASH = "crash"
    const val KEY_CRASH_NAME = "crash_name"
    const val KEY_CRASH_TYPE = "crash_type"
    const val KEY_CRASH_STACKTRACE = "crash_stacktrace"
    const val KEY_CRASH_TIMESTAMP = "crash_timestamp"
    const val KEY_ANR = "anr"
    const val KEY_ANR_STACKTRACE = "anr_stacktrace"
    const val KEY_ANR_TIMESTAMP = "anr_timestamp"

    fun init(
        context: Context,
        userId: String,
        appId: String,
        versionName: String,
        sdkType: SdkType
    ) {
        EventReporter2.userId = userId
        EventReporter2.appId = appId
        EventReporter2.versionName = versionName
        EventReporter2.sdkType = sdkType

        // simOperator is the MCC followed by the MNC; for example "45005" splits into mcc "450"
        // and mnc "05". The MCC is three digits and the MNC two or three, which is why the split
        // is fixed at index 3.
        val simOperator =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
        if (simOperator.isNotEmpty()) {
            mobileCountryCode = simOperator.substring(0, 3)
            mobileNetworkCode = simOperator.substring(3)
        }

        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Restores every field except connectivityManager to the value it starts with, including the
     * two public fields.
     */
    fun reset() {
        mobileCountryCode = ""
        mobileNetworkCode = ""
        userId = ""
        appId = ""
        versionName = ""
        sdkType = SdkType.CALL
        reportGroupId = ""
        serviceCode = ""
    }

    /**
     * On duplicate keys the extras win, because Map.plus keeps the right-hand value; for example
     * an extra "user_id" replaces the stored userId for this event only. Null or empty extras send
     * only the base map.
     */
    fun report(eventType: EventType, extraParams: Map<String, String>?) {
        val params = buildBaseParams(eventType).run {
            if (extraParams.isNullOrEmpty()) this else (this + extraParams)
        }

        Logger.event(params)
    }

    /**
     * The timestamp is epoch milliseconds taken on each call, so two maps built for the same event
     * can differ in it. Fields that init has not yet set are sent as empty strings.
     */
    fun buildBaseParams(eventType: EventType): Map<String, String> {
        return hashMapOf(
            KEY_SERVICE_CODE to serviceCode,
            KEY_EVENT_TYPE to eventType.eventName,
            KEY_EVENT_TIMESTAMP to System.currentTimeMillis().toString(),
            KEY_USER_ID to userId,
            KEY_APP_ID to appId,
            KEY_VERSION_NAME to versionName,
            KEY_SDK_TYPE to sdkType.type,
            KEY_MCC to mobileCountryCode,
            KEY_MNC to mobileNetworkCode,
            KEY_REPORT_GROUP_ID to reportGroupId,
        )
    }

    /**
     * userSessionType has a default but comes before required parameters, so a caller that omits
     * it must pass the later arguments by name. The network type is read when the map is built,
     * not when the call started.
     */
    fun buildCallParams(
        callId: String,
        callType: CallType,
        userSessionType: String = "DEFAULT",
        userSessionId: String,
        roomId: String,
        reason: SessionListener.LeaveReason? = null,
        leaderSessionId: String? = null
    ): Map<String, String> {
        return hashMapOf(
            KEY_CALL_ID to callId,
            KEY_CALL_TYPE to callType.type,
            KEY_USER_SESSION_TYPE to userSessionType,
            KEY_USER_SESSION_ID to userSessionId,
            KEY_NETWORK_TYPE to getNetworkType(),
            KEY_ROOM_ID to roomId
        ).apply {
            // Locale.US makes the lower-casing independent of the device locale, so
            // locale-specific case rules cannot change the reason name.
            if (reason != null) {
                put(KEY_REASON, reason.name.lowercase(Locale.US))
            }

            // The leader_session_id key is present only when an id is given.
            leaderSessionId?.let { id -> put(KEY_LEADER_SESSION_ID, id) }
        }
    }

    /**
     * When tag is null its key is left out rather than sent empty.
     */
    fun buildLogParams(log: String, tag: String? = null): Map<String, String> {
        return hashMapOf(KEY_LOG to log).apply {
            tag?.let { safeTag -> put(KEY_TAG, safeTag) }
        }
    }

    fun buildErrorParams(
        errorName: String,
        errorCode: String,
        errorType: String,
        errorLevel: String,
        errorKind: String?,
        errorDetail: String?
    ): Map<String, String> {
        return hashMapOf(
            KEY_ERROR_NAME to errorName,
            KEY_ERROR_CODE to errorCode,
            KEY_ERROR_TYPE to errorType,
            KEY_ERROR_LEVEL to errorLevel,
        ).apply {
            // Kind and detail are optional and a null one leaves its key out, while the four
            // required fields are always present.
            errorKind?.let { safeErrorKind ->
                put(KEY_ERROR_KIND, safeErrorKind)
            }

            errorDetail?.let { safeErrorDetail ->
                put(KEY_ERROR_DETAIL, safeErrorDetail)
            }
        }
    }

    /**
     * Unlike the other builders, this map already contains the base fields. If it is passed as
     * extras to report, its event_type and timestamp replace the ones report builds, because
     * extras win on duplicate keys.
     */
    fun buildDeprecatedApiParams(apiName: String): Map<String, String> =
        buildBaseParams(EventType.DEPRECATED_API) + (KEY_API_NAME to apiName)

    /**
     * Uses the capabilities of the active network; when those are null, describeTransports returns
     * an empty string.
     */
    fun getNetworkType(): String {
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return describeTransports(networkCapabilities)
    }

    /**
     * Appends each present transport followed by "|" in the fixed order wifi, cellular, ethernet,
     * bluetooth, vpn. For example Wi-Fi over a VPN gives "wifi|vpn|", which is trimmed to
     * "wifi|vpn". Null capabilities, or no matching transport, give "".
     */
    internal fun describeTransports(networkCapabilities: NetworkCapabilities?): String {
        var result = ""

        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                result += "wifi|"
            }

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                result += "cellular|"
            }

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                result += "ethernet|"
            }

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                result += "bluetooth|"
            }

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                result += "vpn|"
            }

            // A non-empty result always ends with "|" and its first "|" is past index 0, so this
            // drops exactly the trailing separator.
            if (result.indexOf("|") > 0) {
                result = result.substring(0, result.length - 1)
            }
        }

        return result
    }

    // Maps a legacy ConnectivityManager network type to its name.
    @Suppress("DEPRECATION")
    internal fun transportName(type: Int?): String {
        // Null and unlisted types fall through to else and map to "".
        return when (type) {
            // All of these mobile sub-types are reported as "cellular".
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_MOBILE_SUPL,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI -> "cellular"
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_BLUETOOTH -> "bluetooth"
            ConnectivityManager.TYPE_ETHERNET -> "ethernet"
            ConnectivityManager.TYPE_VPN -> "vpn"
            else -> ""
        }
    }

    // Reads the request URL reflectively; falls back to parsing the request's toString().
    fun getRequestUrl(req: Request): String {
        // Reflection reaches the url() method and reads its string form; any failure,
        // including a wrong cast, falls back to parsing.
        return try {
            (req.javaClass.getMethod("url").invoke(req) as HttpUrl).toString()
        } catch (e: Exception) {
            // The fallback relies on the format of Request.toString. For example
            // "Request{method=GET, url=X, tags={}}" becomes "X, tags={}}" and then "X". If a
            // marker is absent its step is skipped, so with neither marker the whole toString is
            // returned.
            var url = req.toString()
            if (url.contains("url=")) {
                url = url.substring(url.indexOf("url=") + 4)
            }
            if (url.contains(", tags=")) {
                url = url.substring(0, url.indexOf(", tags="))
            }
            url
        }
    }
}
