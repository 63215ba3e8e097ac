package app.verticalview

import l0.f1_2

/**
 * Both text fields are Int values marked with f1_2, not literal strings.
 */
data class VerticalViewData(
    val id: String,
    @f1_2 val text: Int,
    @f1_2 val textMore: Int,
    val checked: Boolean,
)
