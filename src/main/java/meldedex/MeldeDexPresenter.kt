/*
 * Turns audio-call profile callbacks into MeldeDexState values and pushes each one to the view
 * function. A member becomes a Member state, with gender-picked placeholders and a gender-picked
 * mic-off message. Any error is logged and becomes Empty.
 */
package meldedex

import android.content.res.Resources
import audiocall.R
import audiocallprofile.AudioCallProfile
import audiocallprofile.MeldeDexCallback
import logging.Logger

class MeldeDexPresenter(private val view: (MeldeDexState) -> Unit, private val resources: Resources) :
    MeldeDexCallback {

    override fun onMember(memberAudioCall: AudioCallProfile) {
        // isMale picks both placeholders: mapMicIcon gives the blurred drawable for
        // blurredPlaceholder, and mapSoundIcon gives the plain one for mainPhotoPlaceholder.
        view(
            MeldeDexState.Member(
                MeldeDexViewData(
                    memberAudioCall.aboId,
                    memberAudioCall.nickname,
                    memberAudioCall.blurredPhoto,
                    mapMicIcon(memberAudioCall.isMale),
                    memberAudioCall.mainPhoto,
                    mapSoundIcon(memberAudioCall.isMale)
                ), micOffMessage(memberAudioCall.nickname, memberAudioCall.isMale)
            )
        )
    }

    override fun onError(ex: Throwable) {
        Logger.error(ex)
        view(MeldeDexState.Empty)
    }

    private fun mapMicIcon(isMale: Boolean) =
        if (isMale) R.drawable.placeholder_blurred_male else R.drawable.placeholder_blurred_female

    private fun mapSoundIcon(isMale: Boolean) =
        if (isMale) R.drawable.placeholder_male else R.drawable.placeholder_female

    /**
     * The nickname goes in through String.format, so the format specifiers in the chosen string
     * resource decide where it appears.
     */
    private fun micOffMessage(nickname: String, isMale: Boolean) =
        if (isMale) resources.getString(R.string.audio_call_mic_off_male)
            .format(nickname) else resources.getString(R.string.audio_call_mic_off_female).format(nickname)
}
