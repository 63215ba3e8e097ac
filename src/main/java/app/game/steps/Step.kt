/*
 * Defines a sealed hierarchy of step kinds, so a when over Step can be exhaustive without an else
 * branch.
 */
package app.game.steps

sealed class Step {
    /**
     * Parameterless steps are singleton objects, so equality reduces to identity.
     */
    object Intro : Step()
    object Outro : Step()
    object Pause : Step()
    data class Chat(
        val duration: Long,
        val micDisplayDuration: Long
    ) : Step()

    data class Game(
        val questions: List<BlindGroupQuestionStepViewData>,
        val questionDuration: Long,
        val answerDuration: Long
    ) : Step()

    data class ChoiceAndMatch(
        val choiceDuration: Long,
        val revealDuration: Long
    ) : Step()
}
