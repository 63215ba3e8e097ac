/*
 * Holds a call's control settings, which consist of the single fixedTrack flag.
 */
package io.hce.message.models

import com.squareup.moshi.Json

data class MessageRevision1CallControl(
    @Json(name = "fixedTrack")
    val fixedTrack: Boolean
)
