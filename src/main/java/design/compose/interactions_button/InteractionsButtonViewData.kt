/*
 * Input to InteractionButton: an optional label and a badge count.
 */
package design.compose.interactions_button

data class InteractionsButtonViewData(
    val label : String? = null,
    val counter : Int = 0
)
