package app.verticalview

import androidx.annotation.StringRes

/**
 * Both text fields are Int values marked with StringRes, not literal strings.
 */
data class VerticalViewData(
    val id: String,
    @StringRes val text: Int,
    @StringRes val textMore: Int,
    val checked: Boolean,
)
