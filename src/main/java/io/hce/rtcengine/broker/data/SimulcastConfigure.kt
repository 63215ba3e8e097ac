package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Defaults apply when a field is omitted: the "mid" spatial layer is preferred and the stream is
 * not fixed.
 */
data class SimulcastConfigure(

    @c_2("preferredSpatialLayer")
    val preferredSpatialLayer: String = "mid",

    @c_2("fixStream")
    val fixStream: Boolean = false,

    )
