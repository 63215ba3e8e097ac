/*
 * Binds a status label to two icons, tinting each one and showing it only when the label supplies
 * its colour resource.
 */
package net.jalvivia.android.audio.call.menu.toolbar.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.audiocall.AudioCallViewBinding
import app.status.label.StatusLabel

class AudioCallAccessLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AudioCallViewBinding.inflate(LayoutInflater.from(context), this)

    fun bindViewData(viewData: StatusLabel, listener: OnClickListener? = null) {
        binding.image.apply {
            // A null resource hides the image and clears its tint.
            isVisible = viewData.secondaryRes != null
            setImageTintList(viewData.secondaryRes?.let { ContextCompat.getColorStateList(context, it) })
        }

        binding.button.apply {
            isVisible = viewData.primaryRes != null
            setImageTintList(viewData.primaryRes?.let { ContextCompat.getColorStateList(context, it) })
        }
        // The listener is set even when the button is hidden, and null clears a listener from an
        // earlier bind.
        binding.button.setOnClickListener(listener)
    }
}
