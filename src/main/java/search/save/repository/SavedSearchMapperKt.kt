/*
 * Converts a SearchParamsBuilder into the JsonSavedSearch body used by the create and update
 * requests. Range parameters come from paired min and max strings, and list parameters come from
 * comma-separated strings. A parameter that is null or yields no integers is sent as null. The
 * notification flag goes out as 1 or 0.
 */
package search.save.repository

import net.jalvivia.android.api.xl.models.apixl.savedsearches.JsonIntRange
import net.jalvivia.android.api.xl.models.apixl.savedsearches.JsonParameters
import net.jalvivia.android.api.xl.models.apixl.savedsearches.JsonSavedSearch
import net.jalvivia.android.api.xl.models.apixl.savedsearches.JsonSearch
import params.SearchParamsBuilder

/**
 * Integer encodings of isEnabled for isNotificationEnabled.
 */
private const val enabled = 1

private const val disabled = 0

/**
 * Yields a range only when both strings parse as integers; for example "18" and "x" give null, as
 * does a null max.
 */
private fun parseIntRange(minValue: String?, maxValue: String?): JsonIntRange? =
    minValue?.toIntOrNull()?.let { min ->
        maxValue?.toIntOrNull()?.let { max ->
            JsonIntRange(min, max)
        }
    }

/**
 * Keeps only the parts that parse as integers and returns null when none do: "3,x,5" gives [3, 5]
 * and "" gives null.
 */
private fun parseIntList(param: String): List<Int>? =
    param.split(",").mapNotNull { it.toIntOrNull() }.takeIf { it.isNotEmpty() }

/**
 * A coordinate of exactly 0.0 counts as unset, so latitude 0.0 with longitude 12.5 sends neither.
 * The age range is always sent, with the brand defaults handed to ageRangeMin and ageRangeMax,
 * while the seeking-age and km ranges may be null.
 */
internal fun SearchParamsBuilder.toJsonSavedSearch(
    name: String,
    isEnabled: Boolean,
    defaultMinAge: Int,
    defaultMaxAge: Int,
): JsonSavedSearch =
    JsonSavedSearch(
        savedSearches = JsonSearch(
            name = name,
            isNotificationEnabled = if (isEnabled) enabled else disabled,
            parameters = JsonParameters(
                // Coordinates are only sent when both are set
                latitude = if (latitude() != 0.0 && longitude() != 0.0) latitude() else null,
                longitude = if (latitude() != 0.0 && longitude() != 0.0) longitude() else null,
                lastActiveDelay = lastActiveDelay(),
                gender = gender(),
                ageRange = JsonIntRange(ageRangeMin(defaultMinAge), ageRangeMax(defaultMaxAge)),
                country = country(),
                city = city(),
                seekingAgeRange = parseIntRange(seekingAgeRangeMin(), seekingAgeRangeMax()),
                kmRange = parseIntRange(kmRangeMin(), kmRangeMax()),
                heightRange = heightRange()?.let { parseIntList(it) },
                statusesSeekingMember = statusesSeekingMember()?.let { parseIntList(it) },
                countriesSeekingMember = countriesSeekingMember()?.let { parseIntList(it) },
                singleSeekingMember = singleSeekingMember()?.let { parseIntList(it) },
                hasAlbum = hasAlbum()?.let { parseIntList(it) },
                relationsToShowSeekingMember = relationsToShowSeekingMember()?.let { parseIntList(it) },
                areasToReach = areasToReach()?.let { parseIntList(it) },
                incomeRange = incomeRange()?.let { parseIntList(it) },
                weightRange = weightRange()?.let { parseIntList(it) },
                alcoholSeekingMember = alcoholSeekingMember()?.let { parseIntList(it) },
                activityRanges = activityRanges()?.let { parseIntList(it) },
                languages = languages()?.let { parseIntList(it) },
                smokeSeekingMember = smokeSeekingMember()?.let { parseIntList(it) },
                hasChildren = hasChildren()?.let { parseIntList(it) },
                libidoSeekingMember = libidoSeekingMember()?.let { parseIntList(it) },
                constitutionSeekingMember = constitutionSeekingMember()?.let { parseIntList(it) },
                whenHappensSeekingMember = whenHappensSeekingMember()?.let { parseIntList(it) },
            )
        )
    )
