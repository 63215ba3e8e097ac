/*
 * Shows the photo guidelines as a themed dialog that closes itself when its close button is
 * tapped, with the style applied in onCreate and the click listener attached once the binding's
 * views exist.
 */
package net.jalvivia.android.photo.mandatory.add.picture

import android.os.Bundle
import android.view.View
import app.fragment.ViewBindingFragment
import databinding.DialogFragmentGuidelineBinding

class GuidelineDialogFragment : ViewBindingFragment<DialogFragmentGuidelineBinding>(DialogFragmentGuidelineBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set before the dialog is created, which is why it is applied
        // here and not in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.PhotoGuidelinesDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.closeButton.setOnClickListener(::dismissOnClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
