/*
 * Holds a STOMP connection target and its connect headers, with creation and expiry times as Long
 * values.
 */
package io.hce.rtcengine.net.data

data class ResConnectionConfig(
    val url: StompUrl,
    val connectHeaders: ConnectHeader,
    val createdAt: Long,
    val expiredAt: Long
){
    override fun toString(): String {
        return "ResConnectionConfig(url=$url, connectHeaders=$connectHeaders, createdAt=$createdAt, expiredAt=$expiredAt)"
    }
}
