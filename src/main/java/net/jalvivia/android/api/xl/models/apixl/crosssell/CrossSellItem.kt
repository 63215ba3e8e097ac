/*
 * Models a JSON object carrying a single optional string under the key link.
 */
package net.jalvivia.android.api.xl.models.apixl.crosssell

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrossSellItem(

    var link: String? = null
)
