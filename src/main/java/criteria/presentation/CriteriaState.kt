/*
 * Criteria screen states: an initial one, or formatted items with a title, an optional default
 * item name and an optional drawable icon.
 */
package criteria.presentation

import app.contactfilter2.CriteriaItemViewData
import androidx.annotation.DrawableRes

sealed class CriteriaState {
    object Initial : CriteriaState()
    data class Success(
        val criteriaItems: List<CriteriaItemViewData>,
        val defaultItemName: String?,
        val title: String,
        @DrawableRes val icon: Int?
    ) : CriteriaState()
}
