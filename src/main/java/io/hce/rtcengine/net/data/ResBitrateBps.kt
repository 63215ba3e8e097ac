/*
 * Holds minimum and maximum bitrate bounds as plain Int values.
 */
package io.hce.rtcengine.net.data

data class ResBitrateBps(
    val min: Int,
    val max: Int,
) {
    override fun toString(): String {
        return "ResBitrateBps(min=$min, max=$max)"
    }
}
