/*
 * Saves contact filter settings from form data in two requests. First, every activated filter that
 * has a criterion value becomes a profile search item, and these items are sent through
 * membersService.putMemberMe. Then the activation flag of each filter is sent through
 * contactFilterService.updateContactFilters. A request is skipped when its map is empty. A
 * non-successful response or an XlException is rethrown as PutContactFilterException, so a failure
 * in the first request means the second one is never sent.
 */
package app.contact.filter2

import api.endpoints.ContactFilterApi
import app.filter.ContactFilterViewModel.FormData
import app.filter.Filter.FilterCriterion
import contactfilter4.PutFilterCallback
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilter
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilters
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMember
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItemValue
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.contact.filter.home.put.core.PutContactFilterException

class ContactFilterPutRepository(
    val contactFilterService: ContactFilterApi,
    val membersService: MembersService
) : PutFilterCallback {

    @Throws(PutContactFilterException::class)
    override fun putFilter(
        interestedOnly: Boolean?,
        filtersOwner: Map<String, FormData>
    ) {
        val filters = filtersOwner.toMutableMap()
        val updatedFilters: MutableMap<String, Boolean> = mutableMapOf()
        val mutableSearch: MutableMap<String, JsonMutableProfileItem> = mutableMapOf()

        // The only_liked_member entry is added to a copy of the caller's map.
        interestedOnly?.let {
            filters["only_liked_member"] = FormData(isActivated = it)
        }

        // A filter whose isActivated is null is left out of both maps, and an active filter with a
        // null value lands only in updatedFilters. For example, age active with Range(18, 30) and
        // city inactive give updatedFilters {age=true, city=false} and mutableSearch {age=Range}.
        filters.entries.forEach { item ->
            item.value.isActivated?.let { isActivated ->
                updatedFilters[item.key] = isActivated
            }

            if (item.value.isActivated == true) {
                item.value.value?.let {
                    // The when branches on Ids and Range, and each branch calls the
                    // toDataMutableSearch overload for that type.
                    mutableSearch[item.key] = when (it) {
                        is FilterCriterion.Ids -> toDataMutableSearch(value = it)
                        is FilterCriterion.Range -> toDataMutableSearch(value = it)
                    }
                }
            }
        }
        if (mutableSearch.isNotEmpty()) {
            try {
                membersService.putMemberMe(
                    JsonMutableMembers(
                        JsonMutableMember(
                            search = mutableSearch
                        )
                    )
                ).apply {
                    // A non-successful response is turned into an exception whose message carries
                    // the response code.
                    if (!isSuccessful) throw PutContactFilterException(
                        "Request not successful ($code)",
                        cause
                    )
                }
            } catch (xlException: XlException) {
                // Only XlException is wrapped here as a network error, with the original kept as
                // cause.
                throw PutContactFilterException(
                    "Network error",
                    xlException
                )
            }
        }
        // This request runs only after the search update above has finished without throwing.
        if (updatedFilters.isNotEmpty()) {
            try {
                contactFilterService.updateContactFilters(
                    JsonContactFilters(JsonContactFilter(filters = updatedFilters))
                ).apply {
                    if (!isSuccessful) throw PutContactFilterException(
                        "Request not successful ($code)",
                        cause
                    )
                }
            } catch (xlException: XlException) {
                throw PutContactFilterException(
                    "Network error",
                    xlException
                )
            }
        }
    }

    private fun toDataMutableSearch(value: FilterCriterion.Ids): JsonMutableProfileItem {
        // Each entry of the id list becomes one Id value through toInt, in list order.
        return JsonMutableProfileItem.Multi(
            values = value.list.map { JsonMutableProfileItemValue.Id(id = it.toInt()) }
        )
    }

    private fun toDataMutableSearch(value: FilterCriterion.Range): JsonMutableProfileItem {
        // The single min and max pair is wrapped in a one-element list.
        return JsonMutableProfileItem.Range(
            values = listOf(
                JsonMutableProfileItemValue.Range(
                    min = value.min,
                    max = value.max
                )
            )
        )
    }
}
