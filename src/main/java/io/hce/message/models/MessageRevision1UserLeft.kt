/*
 * Moshi model of a revision-1 "left" message, pairing a timestamp with session and user content.
 */
package io.hce.message.models

import com.squareup.moshi.Json
import java.math.BigDecimal

data class MessageRevision1UserLeft (

    @Json(name = "revision")
    val revision: Revision,

    @Json(name = "timestamp")
    val timestamp: BigDecimal,

    @Json(name = "type")
    val type: Type,

    @Json(name = "content")
    val content: MessageRevision1UserLeftContent,

    ) {

    enum class Revision(val value: kotlin.String){
    /**
     * Moshi maps the wire string "1" to _1 through this annotation, not through the constant name.
     */
    @Json(name = "1")
    _1("1")
    }

    enum class Type(val value: kotlin.String){
    @Json(name = "left")
    left("left")
    }

}
