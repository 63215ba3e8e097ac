/*
 * Holds a width and height pair; neither value is validated here.
 */
package io.hce.rtcengine.net.data

data class ResResolution(
    val width: Int,
    val height: Int
)
