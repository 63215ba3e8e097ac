/*
 * Screen state for the answers list: either nothing to show, or a title with its rows.
 */
package app.affinity.answers

sealed class AffinityAnswersState {

    object Empty : AffinityAnswersState()

    data class Answers(
        val title: String,
        val answers: List<AffinityAnswerViewData>
    ) : AffinityAnswersState()

}
