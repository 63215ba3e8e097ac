/*
 * Request body with a required query; type defaults to city and hitsPerPage defaults to 5.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAlgoliaBody(
    val query: String,
    val type: String = "city",
    val hitsPerPage: Int = 5
)
