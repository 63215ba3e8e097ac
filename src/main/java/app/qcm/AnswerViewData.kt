/*
 * Holds one answer choice as shown on screen, with its selection flag.
 */
package app.qcm

data class AnswerViewData(
    val index: Int,
    val label: String,
    val isSelected: Boolean,
)
