/*
 * Sealed result of loading the search configuration. Success carries age bounds, sectioned
 * criteria rows, rights flags and a style resource, while ErrorState carries nothing.
 */
package app.search.filters

import androidx.annotation.StyleRes

sealed class SearchConfigurationState {

    data class Success(
        val ageReferentialValues: Map<Int, String>,
        val seekMinAge: Int,
        val seekMaxAge: Int,
        val moreCriteriaList: List<SearchCriteriaItem>,
        val hasAdvancedCriteriaRight: Boolean,
        @StyleRes val advanceCriteriaTheme: Int,
        val hasSearchListViewRight: Boolean,
        val couldPresentPaymentProcess: Boolean,
    ) : SearchConfigurationState()

    object ErrorState: SearchConfigurationState()
}
