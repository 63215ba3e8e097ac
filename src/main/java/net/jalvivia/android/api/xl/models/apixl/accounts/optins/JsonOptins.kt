/*
 * Maps string keys to Boolean flags; the map defaults to null.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.optins

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonOptins(
    var optins: Map<String, Boolean>? = null
)
