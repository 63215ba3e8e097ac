package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

abstract class ReqCommon {
    @field:SerializedName("id")
    val id: String

    /**
     * Message id built from the digits of a random number.
     */
    init {
        // Drops the leading "0." and the last character, e.g. "0.4821" gives "482".
        Math.random().toString().let { s ->
            id = s.slice(IntRange(2, s.length - 2))
        }
    }
}
