/*
 * Pairs a channel id with its url, and neither may be null.
 */
package io.hce.rtcengine.net.data

data class ResChannel(
    val channelId: String,
    val url: String,
) {
    override fun toString(): String {
        return "ResChannel(channelId=$channelId, url=$url)"
    }
}
