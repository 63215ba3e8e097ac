/*
 * Wraps an AudioView: non-null data binds and shows the audio card, while null switches to the
 * record prompt. The listener is passed straight through to the inner AudioView.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.prompt.ElneTorViewData
import app.binding4.AudioViewBinding

class EditProfileAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AudioViewBinding.inflate(LayoutInflater.from(context), this)

    fun setViewData(viewData: ElneTorViewData?) {
        if (viewData != null) {
            binding.audioView.bind(viewData)
        } else {
            binding.audioView.showRecorder()
        }
    }

    /**
     * Call this before either button can be tapped, since AudioView's listener is lateinit.
     */
    fun setListener(listener: AudioView.AudioListener) = with(binding.audioView) {
        this@with.listener = listener
    }
}
