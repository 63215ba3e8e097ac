/*
 * Turns call data into a view state and pushes it through the view callback. showCall decides
 * whether the status is a missed or declined call, then uses that with the audio-only flag to pick
 * an icon. It builds the text from the status and passes roomId, icon and text on as
 * CallInformations. showError logs the exception and sends CallMessageError instead.
 */
package inbox.call

import android.content.res.Resources
import app.call3.CallPresenter
import inbox.callmessage.R
import callmessage.CallMessageInfos
import callmessage.CallMessageStatus
import inbox.view.DurationFormatter
import java.time.Duration
import logging.Logger
import net.jalvivia.android.inboxplugin.call.core.CallMessageException

class CallMessageFormatter(
    private val view: (CallMessageState) -> Unit,
    private val messageDurationHelper: DurationFormatter,
    private val resources: Resources
) : CallPresenter {

    override fun showCall(callMessageInfos: CallMessageInfos) {
        // Both directions, received and initiated, count as missed or declined. Any other status
        // is treated as a completed call.
        val missedOrDeclined = listOf(
            CallMessageStatus.MISSED_CALL_RECEIVED,
            CallMessageStatus.MISSED_CALL_INITIATED,
            CallMessageStatus.DECLINED_CALL_RECEIVED,
            CallMessageStatus.DECLINED_CALL_INITIATED
        ).contains(callMessageInfos.status)

        view(
            CallMessageState.CallInformations(
                roomId = callMessageInfos.roomId,
                icon = messageResId(callMessageInfos.isAudioOnly, missedOrDeclined),
                message = formatMessage(callMessageInfos)
            )
        )
    }

    override fun showError(exception: CallMessageException) {
        Logger.log(exception)
        view(CallMessageState.CallMessageError)
    }

    fun messageResId(isAudioOnly: Boolean, missedOrDeclined: Boolean) =
        when {
            isAudioOnly && missedOrDeclined -> R.drawable.ic_audio_call_missed
            isAudioOnly && missedOrDeclined.not() -> R.drawable.ic_audio_call
            missedOrDeclined -> R.drawable.ic_video_call_missed
            else -> R.drawable.ic_video_call
        }

    /**
     * Received statuses use fixed text. Initiated ones put memberName into a male or female
     * template. Any other status shows the duration label, for example 125 seconds becomes
     * Duration.ofSeconds(125), formatted by DurationFormatter.
     */
    fun formatMessage(callMessageInfos: CallMessageInfos) = when (callMessageInfos.status) {
        CallMessageStatus.MISSED_CALL_RECEIVED -> resources.getString(R.string.missed_call_receiver)
        CallMessageStatus.DECLINED_CALL_RECEIVED -> {
            if (callMessageInfos.isMale) resources.getString(R.string.declined_call_receiver_male)
            else resources.getString(R.string.declined_call_receiver_female)
        }
        CallMessageStatus.MISSED_CALL_INITIATED, CallMessageStatus.DECLINED_CALL_INITIATED -> {
            // isMale picks the template, and String.format inserts memberName into it.
            if (callMessageInfos.isMale) String.format(resources.getString(R.string.unanswered_call_sender_male), callMessageInfos.memberName)
            else String.format(resources.getString(R.string.unanswered_call_sender_female), callMessageInfos.memberName)
        }
        else -> resources.getString(R.string.call_duration) + SEPARATOR + messageDurationHelper.formatDuration(Duration.ofSeconds(callMessageInfos.duration.toLong()))
    }

    companion object {
        /**
         * Joins the call_duration label to the formatted duration.
         */
        const val SEPARATOR = " - "
    }

}
