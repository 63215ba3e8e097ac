/*
 * Converts member filters between the API's JSON models and the app's filter classes. toFilters
 * reads each filter's current value, toDefaultFilters reads the server defaults, and toPutFilters
 * builds the request body that is sent back.
 */
package memberfilter

import net.jalvivia.android.api.xl.models.apixl.members.JsonMemberFilters
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilterAge
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilterDistance
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilterExtendedMode
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilterOnline
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilterPlace
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilterPlaceDetails
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilterProfileVerified
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilters
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonMoreCriteriaValue

/**
 * Optional flags missing from the JSON become false. The age value list must hold at least two
 * entries, min then max, or indexing throws.
 */
internal fun JsonMemberFilters.toFilters(): MemberFilters =
    filters.let {
        MemberFilters(
            online = it.online?.value ?: false,
            profileVerified = it.profileVerified?.value ?: false,
            distance = it.distance.value,
            ageRange = MemberFilters.Criterion.RangeCriterion(
                it.age.value[0].toInt(),
                filters.age.value[1].toInt()
            ),
            moreCriteria = it.refLists.mapValues {
                // Each ref-list entry keeps its key and becomes an id criterion, so this path
                // never produces range criteria.
                MemberFilters.Criterion.IdCriterion(it.value.value)
            },
            place = it.place.value.let {
                // Only the place's id and label are kept.
                Place(it.id, it.label )
            },
            extendedMode = it.extendedMode?.value ?: false

        )
    }

/**
 * Flags are fixed false here instead of being read from JSON. Distance, age and place come from
 * their defaultValue fields, with the same two-entry age requirement.
 */
internal fun JsonMemberFilters.toDefaultFilters(): DefaultFilters =
    filters.let{
        DefaultFilters(
            online = false,
            profileVerified = false,
            distance = it.distance.defaultValue,
            ageRange = MemberFilters.Criterion.RangeCriterion(
                it.age.defaultValue[0].toInt(),
                it.age.defaultValue[1].toInt()
            ),
            place =it.place.defaultValue.let {
                Place(it.id, it.label )
            },
            extendedMode = false
        )
    }

/**
 * For example, online=false and profileVerified=true send online as null and profileVerified
 * wrapping true, so false flags are left out. Range criteria become a [min, max] list, and place
 * sends only its id.
 */
internal fun MemberFilters.toPutFilters(): PutJsonFilters =
    PutJsonFilters(
        distance = PutJsonFilterDistance(distance),
        age = PutJsonFilterAge(listOf(ageRange.min, ageRange.max)),
        online = if (online) PutJsonFilterOnline(true) else null,
        profileVerified = if (profileVerified) PutJsonFilterProfileVerified(true) else null,
        refLists = moreCriteria.mapValues { (_, criterion) ->
            when (criterion) {
                is MemberFilters.Criterion.IdCriterion -> PutJsonMoreCriteriaValue(criterion.ids)
                is MemberFilters.Criterion.RangeCriterion -> PutJsonMoreCriteriaValue(listOf(criterion.min, criterion.max))
            }
        },
        place = PutJsonFilterPlace(PutJsonFilterPlaceDetails(place.id)),
        extendedMode = if(extendedMode) PutJsonFilterExtendedMode(true) else null
    )
