/*
 * Builds a new SearchFilter from a JsonSearch, with one assignment per criterion. Most criteria
 * are converted by ReferentialListMapper.fromProfileItem. Height, weight and age go through
 * fromRangeItem. Gender is flattened into one string.
 */
package app.search.mapping

import app.reflist.ReferentialListMapper
import net.jalvivia.android.api.xl.models.apixl.members.JsonSearch

/**
 * Maps a [JsonSearch] into a [SearchFilter].
 */
fun toSearchFilter(search: JsonSearch): SearchFilter {
    // A fresh filter is created on each call, so nothing from an earlier search carries over.
    val filter = SearchFilter()
    // With ?.let, a null source field assigns null and replaces any SearchFilter default; the
    // mapper runs only on non-null values.
    filter.religion = search.religion?.let(ReferentialListMapper::fromProfileItem)
    filter.religionBehaviour = search.religionBehaviour?.let(ReferentialListMapper::fromProfileItem)
    filter.nationality = search.nationality?.let(ReferentialListMapper::fromProfileItem)
    filter.maritalStatus = search.maritalStatus?.let(ReferentialListMapper::fromProfileItem)
    filter.liveWith = search.liveWith?.let(ReferentialListMapper::fromProfileItem)
    filter.hasChildren = search.hasChildren?.let(ReferentialListMapper::fromProfileItem)
    filter.childrenWish = search.childrenWish?.let(ReferentialListMapper::fromProfileItem)
    filter.studies = search.studies?.let(ReferentialListMapper::fromProfileItem)
    filter.job = search.job?.let(ReferentialListMapper::fromProfileItem)
    filter.income = search.income?.let(ReferentialListMapper::fromProfileItem)
    filter.relationType = search.relationType?.let(ReferentialListMapper::fromProfileItem)
    filter.language = search.language?.let(ReferentialListMapper::fromProfileItem)
    filter.music = search.music?.let(ReferentialListMapper::fromProfileItem)
    filter.movie = search.movie?.let(ReferentialListMapper::fromProfileItem)
    filter.pet = search.pet?.let(ReferentialListMapper::fromProfileItem)
    filter.hobbies = search.hobbies?.let(ReferentialListMapper::fromProfileItem)
    filter.leisure = search.leisure?.let(ReferentialListMapper::fromProfileItem)
    filter.sports = search.sports?.let(ReferentialListMapper::fromProfileItem)
    filter.smoker = search.smoker?.let(ReferentialListMapper::fromProfileItem)
    filter.foodHabit = search.foodHabit?.let(ReferentialListMapper::fromProfileItem)
    // Range criteria use fromRangeItem rather than fromProfileItem.
    filter.height = search.height?.let(ReferentialListMapper::fromRangeItem)
    filter.weight = search.weight?.let(ReferentialListMapper::fromRangeItem)
    filter.hairColor = search.hairColor?.let(ReferentialListMapper::fromProfileItem)
    filter.hairStyle = search.hairStyle?.let(ReferentialListMapper::fromProfileItem)
    filter.eyes = search.eyes?.let(ReferentialListMapper::fromProfileItem)
    filter.ethnicity = search.ethnicity?.let(ReferentialListMapper::fromProfileItem)
    filter.livingStyle = search.livingStyle?.let(ReferentialListMapper::fromProfileItem)
    filter.attraction = search.attraction?.let(ReferentialListMapper::fromProfileItem)
    filter.temper = search.temper?.let(ReferentialListMapper::fromProfileItem)
    filter.romantic = search.romantic?.let(ReferentialListMapper::fromProfileItem)
    filter.marriage = search.marriage?.let(ReferentialListMapper::fromProfileItem)
    // Elements are concatenated via toString with no separator, e.g. elements printing "M" and "F"
    // give "MF". An empty list yields an empty string rather than null.
    filter.gender = search.gender?.joinToString("")
    filter.imperfections = search.imperfections?.let(ReferentialListMapper::fromProfileItem)
    filter.age = search.age?.let(ReferentialListMapper::fromRangeItem)
    return filter
}
