/*
 * Display data for one criteria row; equality covers all fields.
 */
package app.contactfilter2

data class CriteriaItemViewData(
    val id: Int,
    val text: String,
    val selected: Boolean,
    val clickable: Boolean
)
