package contactfilter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The tracking fields are text for analytics; labelTracking may be null. icon and iconColor are
 * annotated resource integers. Both flags default to false, so a plain display needs neither
 * coachmark nor the activated state.
 */
data class DisplayViewData(
    private val categoryTracking :String,
    private val actionClickTracking :String,
    private val actionDisplayTracking :String,
    private val labelTracking :String?,
    @DrawableRes private val icon: Int,
    @ColorRes private val iconColor: Int,
    private val needCoachmark: Boolean = false,
    private val hasFilterActivated: Boolean =false
) {

    fun getCategoryTrackingText() = categoryTracking

    fun getActionClickTrackingText() = actionClickTracking

    fun getActionDisplayTrackingText() = actionDisplayTracking

    fun getLabelTrackingText() = labelTracking

    fun getIconValue() = icon

    fun getIconColorValue() = iconColor

    fun isNeedCoachmarkFlag() = needCoachmark

    fun isHasFilterActivatedFlag() = hasFilterActivated

}
