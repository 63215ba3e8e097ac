/*
 * Search settings: age bounds, an age referential and named referentials.
 */
package search.filters.config

data class SearchConfiguration(
    val seekMinAge: Int,
    val seekMaxAge: Int,
    val ageReferentialValues: ReferentialItem,
    val referentialList: Map<String, ReferentialItem>
)
