/*
 * Assembles an event message carrying device details, app version info and optional free-form
 * event parameters, with session details folded into those parameters when complete. Callers
 * create a Builder with the event type, chain setters, then call build(), the only way to get an
 * instance because the constructor is private. Builder fields start as empty strings or empty
 * collections. build() turns empty mcc or mnc into null, and it writes session data into the
 * builder's own parameter map, so that map carries state from one build() call to the next.
 */
package io.hce.rtcengine.net.data

import android.os.Build
import java.util.UUID

/**
 * Each instance gets a fresh random UUID as event_uid, because build() never passes one.
 * event_params is null rather than an empty map when there are no parameters.
 */
data class ReqEventMessage private constructor(
    val service_code: String,
    val event_type: String,
    val event_uid: String = UUID.randomUUID().toString(),
    val event_timestamp: Long,
    val user_id: String,
    val app_id: String,
    val device_params: DeviceParams,
    val app_params: AppParams,
    val report_group_id: String,
    val event_params: Map<String, Any>? = null
) {
    /**
     * Defaults read the device's Build fields each time an instance is made. os_version is the SDK
     * level as text, so API level 34 becomes "34".
     */
    data class DeviceParams(
        val model_name: String = Build.MODEL ?: "unknown",
        val os: String = "Android",
        val os_version: String = Build.VERSION.SDK_INT.toString(),
        val mcc: String? = null,
        val mnc: String? = null,
        val manufacturer: String = Build.MANUFACTURER ?: "unknown"
    )

    data class AppParams(
        val version_name: String, val sdk_type: String
    )

    /**
     * Never a top-level field: build() stores it in event_params under the key "session_params".
     */
    data class SessionParams(
        val call_id: String,
        val call_type: String,
        val user_session_type: String,
        val user_session_id: String,
        val network_type: List<String>,
        val room_id: String,
        val reason: String? = null,
        val leader_session_id: String? = null
    )

    /**
     * The event type is fixed per builder. Unset string fields stay "" and the timestamp stays 0,
     * and build() sends them as they are, except mcc and mnc.
     */
    class Builder(private val eventType: String) {
        private var serviceCode: String = ""
        private var timestamp: Long = 0L
        private var userId: String = ""
        private var appId: String = ""
        /**
         * An empty mcc or mnc is sent as null, not as "".
         */
        private var mcc: String = ""
        private var mnc: String = ""
        private var sdkVersionName: String = ""
        private var sdkType: String = ""
        private var callId: String = ""
        private var callType: String = ""
        private var sessionType: String = ""
        private var userSessionId: String = ""
        /**
         * Entries keep their add order, and duplicates are kept.
         */
        private var networkTypes: ArrayList<String> = ArrayList()
        private var roomId: String = ""
        private var reason: String? = null
        private var leaderSessionId: String? = null
        private var reportGroupId: String = ""
        /**
         * Shared with build(), which may insert "session_params" here.
         */
        private var eventParams: HashMap<String, Any> = HashMap()
        fun setServiceCode(serviceCode: String): Builder {
            this.serviceCode = serviceCode
            return this
        }

        fun setTimestamp(timestamp: Long): Builder {
            this.timestamp = timestamp
            return this
        }

        fun setUserId(userId: String): Builder {
            this.userId = userId
            return this
        }

        fun setAppId(appId: String): Builder {
            this.appId = appId
            return this
        }

        fun setMcc(mcc: String): Builder {
            this.mcc = mcc
            return this
        }

        fun setMnc(mnc: String): Builder {
            this.mnc = mnc
            return this
        }

        fun setSdkVersionName(sdkVersionName: String): Builder {
            this.sdkVersionName = sdkVersionName
            return this
        }

        fun setSdkType(sdkType: String): Builder {
            this.sdkType = sdkType
            return this
        }

        fun setCallId(callId: String): Builder {
            this.callId = callId
            return this
        }

        fun setCallType(callType: String): Builder {
            this.callType = callType
            return this
        }

        fun setSessionType(sessionType: String): Builder {
            this.sessionType = sessionType
            return this
        }

        fun setUserSessionId(userSessionId: String): Builder {
            this.userSessionId = userSessionId
            return this
        }

        fun addNetworkType(networkType: String): Builder {
            networkTypes.add(networkType)
            return this
        }

        fun clearNetworkTypes(): Builder {
            networkTypes.clear()
            return this
        }

        fun setRoomId(roomId: String): Builder {
            this.roomId = roomId
            return this
        }

        fun setReason(reason: String): Builder {
            this.reason = reason
            return this
        }

        fun setLeaderSessionId(sessionId: String): Builder {
            this.leaderSessionId = sessionId
            return this
        }

        fun setReportGroupId(reportGroupId: String): Builder {
            this.reportGroupId = reportGroupId
            return this
        }

        /**
         * Setting an existing key replaces its value. A "session_params" value set here is
         * overwritten by build() when all five session fields are set.
         */
        fun addEventParam(key: String, value: Any): Builder {
            this.eventParams[key] = value
            return this
        }

        fun clearEventParams(): Builder {
            this.eventParams.clear()
            return this
        }

        /**
         * Every call returns a new message with a new event_uid, even from an unchanged builder.
         */
        fun build(): ReqEventMessage {
            val deviceParams = DeviceParams(
                mcc = if (mcc.isEmpty()) null else mcc,
                mnc = if (mnc.isEmpty()) null else mnc
            )
            val appParams = AppParams(sdkVersionName, sdkType)
            // Session params are only attached when all required session fields are set
            if (callId.isNotEmpty() && callType.isNotEmpty() && sessionType.isNotEmpty() && userSessionId.isNotEmpty() && roomId.isNotEmpty()) {
                val sessionParams = SessionParams(
                    callId,
                    callType,
                    sessionType,
                    userSessionId,
                    networkTypes.toList(),
                    roomId,
                    reason,
                    leaderSessionId
                )
                // The entry goes into the builder's own map and stays there for later build()
                // calls, even if session fields are cleared, until clearEventParams() removes it.
                eventParams["session_params"] = sessionParams
            }
            return ReqEventMessage(
                service_code = serviceCode,
                event_type = eventType,
                event_timestamp = timestamp,
                user_id = userId,
                app_id = appId,
                device_params = deviceParams,
                app_params = appParams,
                report_group_id = reportGroupId,
                event_params = if (eventParams.isEmpty()) null else eventParams.toMap()
            )
        }
    }
}
