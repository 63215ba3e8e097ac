package app.answer

/**
 * A remote member's answer to a QCM question, as sent on the room's data channel
 * ("question:answer" on the QCM channel).
 */
data class AnswerViewData(
    val questionIndex: Int,
    val answerIndex: Int,
)
