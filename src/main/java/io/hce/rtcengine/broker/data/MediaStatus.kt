/*
 * Gson-mapped status for one msid; audio and video are nullable, so missing keys can stay null.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class MediaStatus(
    @field:SerializedName("msid")
    val msid: String,
    @field:SerializedName("audio")
    val audio: Boolean?,
    @field:SerializedName("video")
    val video: Boolean?
) {

}
