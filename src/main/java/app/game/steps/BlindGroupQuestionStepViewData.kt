/*
 * Carries one question's position index, text and answer options for display.
 */
package app.game.steps

data class BlindGroupQuestionStepViewData(
    val index: Int,
    val question: String,
    val answers: List<String>
)
