/*
 * Pairs an integer type code with a string value for JSON.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonMutablePriraVan(
        val type: Int,
        val value: String)
