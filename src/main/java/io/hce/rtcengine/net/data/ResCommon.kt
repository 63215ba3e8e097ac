/*
 * Holds a response that carries only a single non-null message.
 */
package io.hce.rtcengine.net.data

data class ResCommon(
    val message: String,
) {
    override fun toString(): String {
        return "ResCommon(message=$message)"
    }
}
