package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Only msid is required; either audio or video may be null.
 */
data class MediaStatus(
    @field:c_2("msid")
    val msid: String,
    @field:c_2("audio")
    val audio: Boolean?,
    @field:c_2("video")
    val video: Boolean?
) {

}
