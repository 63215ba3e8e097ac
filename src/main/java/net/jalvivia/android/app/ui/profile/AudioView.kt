/*
 * Flipper that shows either an audio card, with a title, a player and an optional status line, or
 * a record prompt. bind fills in the card and shows that page; showRecorder shows the prompt page.
 * Both wire their buttons to listener, which the owner must set first.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewFlipper
import app.audio.prompt.ElneTorViewData
import app.binding4.AudioFlipperBinding
import audio.prompt.ElneTorStatus2
import view.extensions.expandViewHitAreaBy as applyHitAreaDelegate
import profile.R

class AudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {


    private val binding: AudioFlipperBinding =
        AudioFlipperBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val PLAYER_STATE = 0
        const val RECORDER_STATE = 1
    }

    fun bind(viewData: ElneTorViewData) = with(binding) {
        audioCard.titleText.text = viewData.promptTitle

        flipperFirst.displayedChild = 0

        // The second argument is true for every status except IN_PROCESS.
        audioCard.playerView.setData(
            viewData.durationInSecond,
            viewData.status != ElneTorStatus2.IN_PROCESS,
            viewData.audioId
        )

        // Without a status string the whole content layout is hidden, not only the subtitle.
        viewData.statusString?.let {
            audioCard.contentLayout.visibility = VISIBLE
            audioCard.subtitleText.text = viewData.statusString
        } ?: kotlin.run {
            audioCard.contentLayout.visibility = GONE
        }

        audioCard.actionButton.setOnClickListener { listener.onPlayClick() }
    }

    fun showRecorder() = with(binding) {
        flipperFirst.displayedChild = 1
        prompt.recordButton.setOnClickListener { listener.onRecordClick() }
    }

    /**
     * Must be assigned before a play or record tap, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AudioListener

    init {
        // The record prompt's title comes from the emptyAnswerHint attribute.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AnswerView, 0, 0
        )
        with(binding.prompt) {
            titleTextView.text = typedArray.getString(R.styleable.AnswerView_emptyAnswerHint)
        }

        typedArray.recycle()
        binding.audioCard.actionButton.applyHitAreaDelegate(16, 16, 16, 16)
    }

    interface AudioListener {
        fun onRecordClick()
        fun onPlayClick()
    }
}
