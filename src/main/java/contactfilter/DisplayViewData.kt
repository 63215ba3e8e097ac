/*
 * Immutable bundle of tracking texts, an icon resource with its colour, and two display flags,
 * carried by ContactFilterDisplayState.Display. Each getter function returns its field unchanged.
 */
package contactfilter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class DisplayViewData(
    val categoryTracking :String,
    val actionClickTracking :String,
    val actionDisplayTracking :String,
    val labelTracking :String?,
    @DrawableRes val icon: Int,
    @ColorRes val iconColor: Int,
    val needCoachmark: Boolean = false,
    val hasFilterActivated: Boolean =false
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
