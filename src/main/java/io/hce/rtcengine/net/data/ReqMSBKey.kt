/*
 * Pairs a media server session id with the list of stream ids.
 */
package io.hce.rtcengine.net.data

data class ReqMSBKey(
    val mediaServerSessionId: String,
    val msIds: List<MsId>,
) {
    override fun toString(): String {
        return "ReqMSBKey(mediaServerSessionId=$mediaServerSessionId, msIds=$msIds)"
    }
}
