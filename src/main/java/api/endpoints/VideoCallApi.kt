/*
 * Declares the video call lifecycle. A call is created for a member profile, then joined, left or
 * declined by its call id. There are also lookups for rights and call info, and a consent update.
 * Each path with %s takes a single id. The id-based calls take the call id as a String, except
 * setVideoCallConsent, which takes an Int.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.videocall.JsonCall
import net.jalvivia.android.api.xl.models.videocall.JsonCallInfos
import net.jalvivia.android.api.xl.models.videocall.JsonRightsVideoCall

interface VideoCallApi {

    companion object VideoCallApiConstants {
        internal const val VIDEOCHAT_CREATE_PATH = "/videochat/create"
        /**
         * The join, leave and decline paths share the shape /videochat/<action>/<id>. For example,
         * "c9" gives /videochat/join/c9.
         */
        internal const val VIDEOCHAT_JOIN_PATH = "/videochat/join/%s"
        internal const val VIDEOCHAT_LEAVE_PATH = "/videochat/leave/%s"
        internal const val VIDEOCHAT_DECLINE_PATH = "/videochat/decline/%s"
        /**
         * Here the %s sits before /rights, unlike the action paths above.
         */
        internal const val VIDEOCHAT_RIGHTS_PATH = "/videochat/%s/rights"
        internal const val VIDEOCHAT_PATH = "/videochat/%s"
        internal const val VIDEOCHAT_CONSENT_PATH = "/videochat/consent"
    }

    /**
     * eventOrigin is sent as it stands, as the meta origin of the call.
     */
    @Throws(XlException::class)
    fun createVideoCall2(memberProfileId: String,
                         audioOnly: Boolean,
                         eventOrigin: String
    ): Response2<JsonCall>

    /**
     * Takes a member profile id, not a call id, as createVideoCall2 does.
     */
    @Throws(XlException::class)
    fun getVideoCallRights(memberProfileId: String): Response2<JsonRightsVideoCall>

    @Throws(XlException::class)
    fun getVideoCallInfos(callId: String): Response2<JsonCallInfos>

    /**
     * Joining returns a JsonCall, as creating does. Leaving and declining return no payload.
     */
    @Throws(XlException::class)
    fun joinVideoCall(callId: String): Response2<JsonCall>

    @Throws(XlException::class)
    fun leaveVideoCall2(callId: String): Response2<Void>

    @Throws(XlException::class)
    fun declineVideoCall(callId : String): Response2<Void>

    /**
     * Takes an Int call id, unlike the String call ids used by the other methods.
     */
    @Throws(XlException::class)
    fun setVideoCallConsent(
        callId: Int,
        isAccepted: Boolean
    ): Response2<Void>
}
