/*
 * Builds the initial step list for a game from its questions, emitting a question step then an
 * answer step for each one. Durations are converted by multiplying by 1000, answers start
 * unselected and empty, and route and tracking names come from the question index. The result
 * starts at index -1, so the caller must advance it before any step is current.
 */
package app.qcm

import app.game.steps.Step

class QcmStepMapper {

    fun map(game: Step.Game): GameState.Steps {
        val steps = mutableListOf<QcmStep>()
        // Question i lands at position 2i and its answer step at 2i+1, so three questions give six
        // steps.
        game.questions.forEachIndexed { index, question ->
            val questionStep =
                QcmStep.Question(
                    questionIndex = index,
                    label = question.question,
                    answers = question.answers.mapIndexed { answerIndex, answer ->
                        AnswerViewData(
                            index = answerIndex,
                            label = answer,
                            isSelected = false,
                        )
                    },
                    durationInMs = game.questionDuration.toInt() * 1000,
                    countDownLabel = null,
                    displayScreenName = index.getRoute(isQuestion = true),
                    trackingLabel = index.getTrackingLabel(isQuestion = true),
                )
            steps.add(questionStep)
            // As in the question step, the duration applies toInt() before multiplying by 1000, so
            // an answerDuration of 5 gives 5000.
            val answerStep =
                QcmStep.Answer(
                    questionIndex = index,
                    questionLabel = question.question,
                    localUserAnswer = null,
                    remoteUserAnswer = null,
                    progressInMs = 0,
                    durationInMs = game.answerDuration.toInt() * 1000,
                    timeLeftLabel = null,
                    displayScreenName = index.getRoute(isQuestion = false),
                    trackingLabel = index.getTrackingLabel(isQuestion = false),
                )
            steps.add(answerStep)
        }

        // no step is shown until the game starts
        return GameState.Steps(
            steps = steps,
            currentIndex = -1,
        )
    }

    /**
     * Only indices 0 to 2 have a route; any other index throws IllegalStateException through
     * error, which fails the whole map for games with four or more questions.
     */
    private fun Int.getRoute(isQuestion: Boolean): String {
        return if (isQuestion) {
            when (this) {
                0 -> "/rendezvousadeux/QcmFirstQuestion"
                1 -> "/rendezvousadeux/QcmSecondQuestion"
                2 -> "/rendezvousadeux/QcmThirdQuestion"
                else -> error("there is more than 3 questions")
            }
        } else {
            when (this) {
                0 -> "/rendezvousadeux/QcmFirstAnswer"
                1 -> "/rendezvousadeux/QcmSecondAnswer"
                2 -> "/rendezvousadeux/QcmThirdAnswer"
                else -> error("there is more than 3 answers")
            }
        }
    }

    /**
     * Has the same 0 to 2 limit as getRoute; for example, index 1 gives Question2 or Answer2.
     */
    private fun Int.getTrackingLabel(isQuestion: Boolean): String {
        return if (isQuestion) {
            when (this) {
                0 -> "Question1"
                1 -> "Question2"
                2 -> "Question3"
                else -> error("there is more than 3 questions")
            }
        } else {
            when (this) {
                0 -> "Answer1"
                1 -> "Answer2"
                2 -> "Answer3"
                else -> error("there is more than 3 answers")
            }
        }
    }
}
