/*
 * Models a JSON object whose cross_sell key holds an optional CrossSellItem, null when absent.
 */
package net.jalvivia.android.api.xl.models.apixl.crosssell

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrossSell(

    @Json(name = "cross_sell")
    var crossSell: CrossSellItem? = null
)
