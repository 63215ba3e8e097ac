/*
 * Models a JSON object whose faq key holds an optional Link, null when absent.
 */
package net.jalvivia.android.api.xl.models.apixl.welvavo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Faq(

    var faq: Link? = null
)
