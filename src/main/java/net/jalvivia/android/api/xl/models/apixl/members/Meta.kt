package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Additional information about the result.
 */
@JsonClass(generateAdapter = true)
data class Meta(

    var page: String? = null,
    /**
     * Number of members maximum in this response.
     */
    @Json(name = "per_page")
    var perPage: String? = null,
    /**
     * Origin of the results.
     */
    var origin: String? = null,
    var links: MetaLinks? = null,
    /**
     * `true` if current user is eligible for the profile receipt feature.
     */
    @Json(name = "is_eligible")
    var isEligible: Boolean =  false,
    /**
     * Total matching results available.
     */
    @Json(name = "total")
    var total: Int =  0,
    var quota: Quota? = null,
    /**
     * `true` if the search included at least one value that is not favorite.
     */
    @Json(name = "has_custom_filters")
    var hasCustomFilters: Boolean = false,
    /**
     * Index in Members array for which extended result mode should be activated.
     */
    @Json(name = "extended_results_start_index")
    var extendedModeStartIndex: Int? = null,
    /**
     * Maximum number of members for the free (free, silver, etc.) profiles.
     */
    @Json(name = "max_free_visible_members")
    var maxFreeVisibleMembers: Int? = null,
)
