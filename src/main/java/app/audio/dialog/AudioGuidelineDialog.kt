/*
 * Shows the audio guideline layout in the audio dialog style and closes when its action button is
 * tapped.
 */
package app.audio.dialog

import android.os.Bundle
import android.view.View
import app.R
import app.fragment.ViewBindingFragment
import net.jalvivia.android.profile.edition.audio.databinding.DialogFragmentAudioGuidelineBinding

class AudioGuidelineDialog : ViewBindingFragment<DialogFragmentAudioGuidelineBinding>(
    DialogFragmentAudioGuidelineBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the view is created.
        setStyle(STYLE_NORMAL, R.style.AudioDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler ignores the tapped view and just dismisses.
        binding.actionButton.setOnClickListener(::dismissOnClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

}
