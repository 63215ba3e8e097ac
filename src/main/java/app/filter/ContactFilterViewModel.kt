/*
 * Holds a contact-filter screen's loaded filters and the user's unsaved edits, and keeps them
 * apart. getFilters hands launchFlow a block that fetches and formats the filters, with
 * mutableViewState::postValue as the poster. The setters store each edit as a keyed overlay in
 * selectionData. viewState recombines the two on every change: it lays the overlay over the loaded
 * items and sets hasChanged by comparing the result with the untouched loaded state. putFilters
 * sends only the overlay and reports Success or Failure through putResult.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import cd1.launchFlow
import contactfilter4.PutFilterCallback
import app.work.result.WorkResult
import kotlin.coroutines.CoroutineContext
import logging.Logger
import net.jalvivia.android.contact.filter.home.get.core.GetContactFilterException
import net.jalvivia.android.contact.filter.home.put.core.PutContactFilterException
import lifecycle.combine.combineTwoLatest
import app.filter.Filter.FilterCriterion
import vb0.GetContactFilterRepository
import contact.filter.ContactFilterFormatter
import contact.filter.ContactFilterItem
import contact.filter.ContactFilterState

class ContactFilterViewModel(
    private val ioContext: CoroutineContext,
    private val getRepository: GetContactFilterRepository,
    private val putRepository: PutFilterCallback,
    private val formatter: ContactFilterFormatter
) : ViewModel() {

    /**
     * One pending edit for a filter key; a null field means the loaded item's own value or
     * activation is kept.
     */
    data class FormData(val value: Filter.FilterCriterion? = null, val isActivated: Boolean? = null)
    /**
     * The whole pending selection: filter is keyed by ContactFilterItem.key, and a null
     * onlyLikeMember means the user has not toggled it.
     */
    data class SelectionViewData(val onlyLikeMember: Boolean? = null, val filter: Map<String, FormData> = emptyMap())

    private val mutableViewState = MutableLiveData<ContactFilterState>()
    private val mutablePutResult = MutableLiveData<WorkResult>()
    val putResult: LiveData<WorkResult> = mutablePutResult
    private val selectionData = MutableLiveData<SelectionViewData>()

    // Loaded filters with the user's pending selection applied on top
    val viewState = (
        mutableViewState.combineTwoLatest(selectionData) { filterFormatResult, selectionViewData ->
            when (filterFormatResult) {
                is ContactFilterState.ContactFilter -> {
                    // Only a loaded filter list can take the overlay, and the merged result is
                    // built fresh on each emission, so mutableViewState itself is never changed by
                    // edits.
                    buildContactFilterState(
                        contactFilter = filterFormatResult,
                        onlyLikeMember = selectionViewData?.onlyLikeMember,
                        filterMap = selectionViewData?.filter ?: emptyMap()
                    )
                }
                else -> {
                    // Any other state, such as NoContactFilter, passes through as it is, and
                    // pending edits are ignored.
                    filterFormatResult
                }
            }
        }
    ).distinctUntilChanged()

    /**
     * Empty until the first edit, so merging and saving then see no overrides.
     */
    private val filterMap: Map<String, FormData>
        get() = selectionData.value?.filter ?: emptyMap()

    private val onlyLikeMember: Boolean?
        get() = selectionData.value?.onlyLikeMember

    fun getFilters() = launchFlow(
        context = ioContext,
        postInLiveData = mutableViewState::postValue,
        block = {
            try {
                // Only GetContactFilterException is caught here; any other exception from the
                // repository or formatter is not.
                formatter.formatFilters(getRepository.getFilters())
            } catch (e: GetContactFilterException) {
                Logger.error(e)
                // A failed load shows the no-filter state instead of an error.
                ContactFilterState.NoContactFilter
            }
        }
    )

    private fun updateFilterMap(filterMap: Map<String, FormData>) {
        // Uses value, not postValue, so it must run on the main thread; copy keeps the
        // onlyLikeMember override, and the first edit creates the selection.
        selectionData.value = selectionData.value?.copy(filter = filterMap) ?: SelectionViewData(filter = filterMap)
    }

    private fun updateOnlyLikeMember(onlyLikeMember: Boolean?) {
        selectionData.value = selectionData.value?.copy(onlyLikeMember = onlyLikeMember)
            ?: SelectionViewData(onlyLikeMember = onlyLikeMember)
    }

    private fun updateItemValue(
        item: ContactFilterItem,
        criterion: FilterCriterion? = null,
        isActivated: Boolean? = null
    ): ContactFilterItem {
        // A criterion applies only when its subtype fits the item: Ids for Multi, Range for Range;
        // a Simple item takes only activation. For example, an Ids criterion on a Range item
        // leaves its selectedValues unchanged.
        return when (item) {
            is ContactFilterItem.Multi -> item.copy(
                selectedValues = (criterion as? FilterCriterion.Ids) ?: item.selectedValues,
                activated = isActivated ?: item.activated
            )
            is ContactFilterItem.Simple -> item.copy(
                activated = isActivated ?: item.activated
            )
            is ContactFilterItem.Range -> item.copy(
                selectedValues = (criterion as? FilterCriterion.Range) ?: item.selectedValues,
                activated = isActivated ?: item.activated
            )
        }
    }

    fun putFilters() = launchFlow(
        context = ioContext,
        postInLiveData = mutablePutResult::postValue,
        block = {
            try {
                // Sends only the edited keys plus the override, which is null if the user never
                // toggled it; toMutableMap passes a copy, not the live selection map.
                putRepository.putFilter(onlyLikeMember, filterMap.toMutableMap())
                WorkResult.Success
            } catch (e: PutContactFilterException) {
                Logger.error(e)
                WorkResult.Failure
            }
        }
    )

    // Compares the selection with the filters as they were loaded
    private fun isUnchanged(onlyLikedMember: Boolean, filters: List<ContactFilterItem>): Boolean {
        // Checks against the value held in mutableViewState, which is always the unmerged loaded
        // state, and uses element-wise list equality.
        return (mutableViewState.value as ContactFilterState.ContactFilter).let { cf ->
            onlyLikedMember == cf.onlyLikedMember && filters == cf.filters
        }
    }

    private fun buildContactFilterState(
        contactFilter: ContactFilterState.ContactFilter,
        onlyLikeMember: Boolean?,
        filterMap: Map<String, FormData>
    ): ContactFilterState.ContactFilter {
        val newOnlyLikedMember = onlyLikeMember ?: contactFilter.onlyLikedMember

        // Items with no overlay entry stay as loaded, and overlay keys that match no item are
        // dropped.
        val newFilters =
            contactFilter.filters.map { contactFilterItem ->
                filterMap[contactFilterItem.key]?.let { filterData ->
                    updateItemValue(
                        item = contactFilterItem,
                        criterion = filterData.value,
                        isActivated = filterData.isActivated
                    )
                } ?: contactFilterItem
            }

        // For example, a filter loaded as inactive, switched on and then off again, ends equal to
        // the loaded item, so hasChanged goes back to false.
        val isChanged = !isUnchanged(newOnlyLikedMember, newFilters)

        return contactFilter.copy(
            filters = newFilters,
            onlyLikedMember = newOnlyLikedMember,
            hasChanged = isChanged
        )
    }

    fun setOnlyLikeMember(onlyLikeMember: Boolean) {
        updateOnlyLikeMember(onlyLikeMember)
    }

    fun setFilterValue(key: String, value: FilterCriterion) {
        val currentMap = filterMap.toMutableMap()
        // The first value set for a key also switches it on (isActivated = true); an existing
        // entry keeps its activation and only its value is replaced.
        currentMap[key] = currentMap[key]?.copy(value = value) ?: FormData(value = value, isActivated = true)
        updateFilterMap(currentMap)
    }

    fun setFilterActivated(key: String, isActivated: Boolean) {
        val currentMap = filterMap.toMutableMap()
        // A new entry gets a null value, so the item keeps its loaded criterion and only its
        // activation changes.
        currentMap[key] = currentMap[key]?.copy(isActivated = isActivated) ?: FormData(isActivated = isActivated)
        updateFilterMap(currentMap)
    }
}
