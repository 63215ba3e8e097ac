/*
 * Compound view for one audio prompt, made of a subtitle, a player and an add icon inflated
 * through a binding into this LinearLayout. bind hides the view when there is no prompt. Otherwise
 * it fills the subtitle and player and decides whether the add icon shows. showInProcess shows
 * only a fixed subtitle, with both player and icon hidden. Icon clicks go to the last Listener
 * set, and play requests go straight to the player's own listener.
 */
package net.jalvivia.android.common.profile.audio.prompt.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.audio.prompt.ElneTorViewData
import app.viewbinding.ElneTorPlayerViewBinding
import audio.prompt.ElneTorStatus
import kotlin.jvm.JvmOverloads

class ElneTorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ElneTorPlayerViewBinding = ElneTorPlayerViewBinding.inflateInto(LayoutInflater.from(context), this, true)

    /**
     * The default listener does nothing, so clicks before setListener are ignored.
     */
    private var listener = Listener { }

    fun bind(prompt: ElneTorViewData?, userPrompt: ElneTorViewData?, canAdd: Boolean) {
        if (prompt == null) {
            hide()
        } else {
            visibility = VISIBLE
            // The player must be shown again here because showInProcess hides it.
            binding.playerView.isVisible = true
            binding.subtitleText.setText(prompt.promptTitle)
            binding.playerView.setData(prompt.durationInSecond, true, prompt.audioId)
            // The add button stays hidden while the user's own prompt is pending or already validated
            val isAddAvailable =
                canAdd && !(userPrompt?.status == ElneTorStatus.IN_PROCESS || userPrompt?.status == ElneTorStatus.IN_MODERATION || userPrompt?.status == ElneTorStatus.VALIDATED)
            binding.iconImage.isVisible = isAddAvailable
            // The handler reads the listener field when clicked, so a setListener call made later
            // still takes effect.
            binding.iconImage.setOnClickListener { listener.onAddRequested() }
        }
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * The user's own prompt while the server still processes it: it can't be played yet.
     */
    fun showInProcess() {
        visibility = VISIBLE
        binding.subtitleText.setText(R.string.elne_tor_in_process)
        binding.playerView.isVisible = false
        binding.iconImage.isVisible = false
    }

    fun stopPlayback() {
        binding.playerView.stopPlayback()
    }

    fun setAudioLink(link: String) {
        binding.playerView.setAudioLink(link)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPlayerPromptAudioViewListener(listener: ElneTorPlayerView.PlayRequestListener) {
        binding.playerView.listener = listener
    }

    fun interface Listener {

        fun onAddRequested()
    }
}
