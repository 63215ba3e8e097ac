/*
 * Holds the search filters, which Moshi serializes through a generated adapter, and turns them
 * into string query parameters for requests. Given a previous criteria, toQueryMap drops any age
 * range, online flag or location that has not changed, but it always emits moreCriteria.
 */
package search.filters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchCriteria(
    val online: Boolean = false,
    val location: Location? = null,
    val ageRange: Criterion.Range? = null,
    val moreCriteria: Map<String, Criterion> = emptyMap()
) {

    /**
     * distance is mutable, and because it takes part in data class equality, changing it makes the
     * location count as changed in toQueryMap.
     */
    data class Location(
        var distance: Int,
        val lat: Double = 0.0,
        val lon: Double = 0.0,
        val cityShort: String? = null,
        val city: String? = null
    )

    sealed class Criterion {
        data class Range(val min: Int, val max: Int) : Criterion()
        data class Ids(val list: List<Int>) : Criterion()
    }

    fun toQueryValue(value: Boolean): String =
        if (value) TRUE_VALUE else FALSE_VALUE

    // Age range and location are only included when they differ from [other].
    fun toQueryMap(other: SearchCriteria? = null): Map<String, String> {
        val map = mutableMapOf<String, String>()
        ageRange?.let {
            // If this ageRange is null, no age keys are written even when other had a range.
            if (it != other?.ageRange) {
                map["from_age"] = it.min.toString()
                map["to_age"] = it.max.toString()
            }
        }
        if (other == null || online != other.online) {
            map["is_online"] = toQueryValue(online)
        }
        location?.let {
            // All five location fields are compared, so a change in distance or coordinates alone
            // resends every location key.
            if (it != other?.location) {
                map["distance"] = it.distance.toString()
                map["latitude"] = it.lat.toString()
                map["longitude"] = it.lon.toString()
                // Only cityShort is sent as "city", and the full city name is never sent.
                it.cityShort?.let { cityShort -> map["city"] = cityShort }
            }
        }
        for (entry in moreCriteria) {
            // Ids are joined with commas, so [3, 7] becomes "3,7" and an empty list becomes an
            // empty string.
            when (val value = entry.value) {
                is Criterion.Ids -> map[entry.key] = value.list.joinToString(LIST_SEPARATOR)
                is Criterion.Range -> {
                    // A Range under any key other than "weight" or "height" adds nothing to the
                    // map.
                    when (entry.key) {
                        "weight" -> {
                            map["from_weight"] = value.min.toString()
                            map["to_weight"] = value.max.toString()
                        }
                        "height" -> {
                            map["from_height"] = value.min.toString()
                            map["to_height"] = value.max.toString()
                        }
                    }
                }
            }
        }
        return map
    }

    companion object {
        const val TRUE_VALUE = "1"
        const val FALSE_VALUE = "0"
        const val LIST_SEPARATOR = ","
    }
}
