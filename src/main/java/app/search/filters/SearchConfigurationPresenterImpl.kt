/*
 * Turns a loaded search configuration, or a load failure, into a SearchConfigurationState and
 * pushes it through the view callback. onConfigurationLoaded maps each referential entry to a
 * criterion row. buildSections then groups those rows under four localized headers, using the key
 * lists in the companion object. Entries whose key is in no list are dropped, and rows follow the
 * order of the key lists, not the order of the configuration.
 */
package app.search.filters

import android.content.res.Resources
import androidx.annotation.StyleRes
import app.reflist.AttributeIdLookup
import criteria.presentation.formatHeight
import timber.log.Timber
import search.filters.R
import search.filters.config.SearchConfiguration
import search.filters.config.SearchConfigurationPresenter

class SearchConfigurationPresenterImpl(
    private val iconMapper: AttributeIdLookup,
    private val resources: Resources,
    private val view: (state: SearchConfigurationState) -> Unit,
) : SearchConfigurationPresenter {

    /**
     * Logs the failure and emits ErrorState; the exception itself is not passed to the view.
     */
    override fun onError(exception: Throwable) {
        Timber.e(exception)
        view(SearchConfigurationState.ErrorState)
    }

    override fun onConfigurationLoaded(
        configuration: SearchConfiguration,
        hasAdvancedCriteriaRight: Boolean,
        hasSearchListViewRight: Boolean,
        couldPresentPaymentProcess: Boolean,
    ) {
        val ageReferentialValues = configuration.ageReferentialValues.values
        val seekMinAge = configuration.seekMinAge
        val seekMaxAge = configuration.seekMaxAge

        // Picks the blocked style variant when the user lacks the advanced criteria right; the
        // same flag blocks every criterion row below.
        @StyleRes val advanceCriteriaTheme = if (hasAdvancedCriteriaRight) {
            R.style.AdvancedCriteriaTheme
        } else {
            R.style.AdvancedCriteriaTheme_Blocked
        }

        val criteria = mutableListOf<SearchCriteriaItem.SearchCriteriaViewData>()
        configuration.referentialList.forEach {
            val key = it.key
            val title = it.value.title
            // Only height values are reformatted, and they keep their integer keys; every other
            // criterion passes its value map through unchanged.
            val values = when (key) {
                "height" -> it.value.values.mapValues { (_, value) ->
                    value.formatHeight()
                }
                else -> it.value.values
            }
            // Weight and height are range criteria, but of the two only height appears in a
            // section key list.
            val isRange = key == "weight" || key == "height"
            val isBlocked = !hasAdvancedCriteriaRight
            val iconRes = iconMapper.lookupId(key)
            criteria.add(
                SearchCriteriaItem.SearchCriteriaViewData(
                    key = key,
                    title = title,
                    values = values,
                    isRange = isRange,
                    isBlocked = isBlocked,
                    iconRes = iconRes,
                )
            )
        }

        view(
            SearchConfigurationState.Success(
                ageReferentialValues = ageReferentialValues,
                seekMinAge = seekMinAge,
                seekMaxAge = seekMaxAge,
                moreCriteriaList = buildSections(criteria),
                hasAdvancedCriteriaRight = hasAdvancedCriteriaRight,
                advanceCriteriaTheme = advanceCriteriaTheme,
                hasSearchListViewRight = hasSearchListViewRight,
                couldPresentPaymentProcess = couldPresentPaymentProcess
            )
        )
    }

    /**
     * Builds the flat list in a fixed order: identity, physical, family, lifestyle. Each section
     * is a header string from resources followed by its matching rows. A header is added even when
     * none of its keys were found, so an empty configuration yields four headers and no rows.
     */
    private fun buildSections(list: List<SearchCriteriaItem.SearchCriteriaViewData>): List<SearchCriteriaItem> {
        val sectionList = mutableListOf<SearchCriteriaItem>()

        sectionList.add(SearchCriteriaItem.SearchCriteriaHeaderViewData(resources.getString(R.string.search_filters_subtitle_identity)))
        sectionList.addAll(filterByKeys(list, identityKeys))

        sectionList.add(SearchCriteriaItem.SearchCriteriaHeaderViewData(resources.getString(R.string.search_filters_subtitle_physical)))
        sectionList.addAll(filterByKeys(list, physicalKeys))

        sectionList.add(SearchCriteriaItem.SearchCriteriaHeaderViewData(resources.getString(R.string.search_filters_subtitle_family)))
        sectionList.addAll(filterByKeys(list, familyKeys))

        sectionList.add(SearchCriteriaItem.SearchCriteriaHeaderViewData(resources.getString(R.string.search_filters_subtitle_lifestyle)))
        sectionList.addAll(filterByKeys(list, lifestyleKeys))

        return sectionList
    }

    private fun filterByKeys(
        list: List<SearchCriteriaItem.SearchCriteriaViewData>,
        keys: List<String>
    ): List<SearchCriteriaItem.SearchCriteriaViewData> {
        // Walks the keys rather than the list, so output order follows the key list. Keys with no
        // row are skipped, and if several rows share a key only the first is kept.
        return keys.mapNotNull { key ->
            list.find { it.key == key }
        }
    }

    /**
     * Fixed section membership and order; a criterion key must appear here for its row to be
     * shown.
     */
    companion object {
        private val identityKeys = listOf("language", "ethnicity", "studies", "religion")
        private val physicalKeys = listOf("height")
        private val familyKeys = listOf("has_children", "children_wish")
        private val lifestyleKeys = listOf("hobbies", "sports", "smoker")
    }
}
