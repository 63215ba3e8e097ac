/*
 * Holds paging data and links mapped by Moshi; every property defaults to null, and page counts
 * are kept as strings.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta (
    var page: String? = null,
    @Json(name = "per_page")
    var perPage: String? = null,
    @Json(name = "page_count")
    var pageCount: String? = null,
    var origin: String? = null,
    var links: MetaLinks? = null,
    val total: Int? = null
)
