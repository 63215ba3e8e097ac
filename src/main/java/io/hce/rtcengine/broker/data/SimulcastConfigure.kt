/*
 * Holds a Gson-mapped simulcast preference; constructed without arguments it uses layer "mid" with
 * fixStream off.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class SimulcastConfigure(

    @SerializedName("preferredSpatialLayer")
    val preferredSpatialLayer: String = "mid",

    @SerializedName("fixStream")
    val fixStream: Boolean = false,

    )
