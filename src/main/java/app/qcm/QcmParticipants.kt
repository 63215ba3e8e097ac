package app.qcm

import app.answer.AnswerViewData
import app.session.member.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import renledor.VideoRoom

/**
 * A remote member of the blind date as the QCM sees them: the last message they sent on the room's
 * data channel and, when it was an answer, that answer.
 */
internal data class QcmParticipant(
    val lastMessage: String,
    val qcmAnswer: AnswerViewData?,
)

/**
 * The remote members' last data-channel messages, one per sender session, updated on every message.
 */
internal fun VideoRoom.participants(): Flow<List<QcmParticipant>> =
    observeMessages().map { messages ->
        messages.filterIsInstance<ChatMessage.Text>()
            .filter { !it.isOwn }
            .groupBy { it.sessionId }
            .map { (_, sent) -> sent.last().toQcmParticipant() }
    }

internal fun VideoRoom.dataChannelOpen(): StateFlow<Boolean> = observeDataChannelOpen()

private fun ChatMessage.Text.toQcmParticipant(): QcmParticipant {
    val answer = if (filterNameChan == QcmStepViewModel.QCM_MESSAGE_TYPE) {
        val (question, index) = content.split(QcmStepViewModel.SEPARATOR).map { it.toIntOrNull() } + listOf(null, null)
        if (question != null && index != null) AnswerViewData(question, index) else null
    } else {
        null
    }
    return QcmParticipant(content, answer)
}
