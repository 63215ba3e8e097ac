/*
 * Models a JSON object with one optional string field named link.
 */
package net.jalvivia.android.api.xl.models.apixl.welvavo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(

    var link: String? = null
)
