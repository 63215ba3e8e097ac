/*
 * Two screen kinds per question: the question with its choices and timer, then the reveal holding
 * the local and remote answers.
 */
package app.qcm

sealed class QcmStep {

    data class Question(
        val questionIndex: Int,
        val label: String,
        val answers: List<AnswerViewData>,
        val durationInMs: Int,
        val countDownLabel: String? = null,
        val displayScreenName: String,
        val trackingLabel: String,
    ) : QcmStep()

    data class Answer(
        val questionIndex: Int,
        val questionLabel: String,
        val localUserAnswer: AnswerViewData? = null,
        val remoteUserAnswer: AnswerViewData? = null,
        val durationInMs: Int,
        val progressInMs: Int,
        val timeLeftLabel: String? = null,
        val displayScreenName: String,
        val trackingLabel: String,
    ) : QcmStep() {
        /**
         * Compares only the indices, so it is also true when both answers are null, and false when
         * just one is set.
         */
        fun hasSameAnswerIndex(): Boolean = localUserAnswer?.index == remoteUserAnswer?.index
    }
}
