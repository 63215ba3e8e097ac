/*
 * Moshi model of a revision-1 "video-changed" message wrapping a timestamp and video-state
 * content.
 */
package io.hce.message.models

import com.squareup.moshi.Json
import java.math.BigDecimal

data class MessageRevision1VideoChanged (

    @Json(name = "revision")
    val revision: Revision,

    @Json(name = "timestamp")
    val timestamp: BigDecimal,

    @Json(name = "type")
    val type: Type,

    @Json(name = "content")
    val content: MessageRevision1VideoChangedContent,

    ) {

    enum class Revision(val value: kotlin.String){
    @Json(name = "1")
    _1("1")
    }

    enum class Type(val value: kotlin.String){
    /**
     * The hyphenated wire value maps to videoMinusChanged through this annotation, not through the
     * constant's name.
     */
    @Json(name = "video-changed")
    videoMinusChanged("video-changed")
    }

}
