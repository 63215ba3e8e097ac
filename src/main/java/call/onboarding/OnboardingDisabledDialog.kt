/*
 * Dialog fragment that shows an icon and two texts from parcelled view data and closes on either
 * button. The data travels in the fragment arguments, so instances must come from newInstance. The
 * window is widened to full screen width each time the dialog resumes.
 */
package call.onboarding

import app.fragment.ViewBindingFragment
import androidx.core.os.bundleOf
import databinding.FragmentOnboardingDisabledBinding
import onboarding.R

class OnboardingDisabledDialog : ViewBindingFragment<FragmentOnboardingDisabledBinding>(
    FragmentOnboardingDisabledBinding::inflate
) {

    companion object {
        const val ARG_VIEW_DATA = "VIEW_DATA"

        fun newInstance(viewData: OnboardingDisabledViewData) =
            OnboardingDisabledDialog().apply {
                arguments = bundleOf(ARG_VIEW_DATA to viewData)
            }
    }

    /**
     * Read on first use in onViewCreated; a fragment created without newInstance fails there with
     * IllegalArgumentException.
     */
    private val viewData: OnboardingDisabledViewData by lazy {
        arguments
            ?.getParcelable<OnboardingDisabledViewData>(ARG_VIEW_DATA)
            ?: throw IllegalArgumentException("viewData is missing")
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            androidx.fragment.app.DialogFragment.STYLE_NORMAL,
            R.style.OnboardingDisabledDialog
        )
    }

    override fun onResume() {
        // Writing the changed attributes back to the window applies them; if there is no dialog or
        // window the block is skipped.
        dialog?.window?.attributes?.apply {
            width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = this
        }
        super.onResume()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons only dismiss the dialog; neither reports a result.
        binding!!.apply {
            iconImage.setImageResource(viewData.icon)
            subtitleText.text = viewData.title
            titleText.text = viewData.message
            actionButton.setOnClickListener(::onCloseButtonClick)
            closeButton.setOnClickListener(::onDismissButtonClick)
        }
    }

    private fun onCloseButtonClick(
        @Suppress("UNUSED_PARAMETER") icon: android.view.View
    ) {
        dismiss()
    }

    private fun onDismissButtonClick(
        @Suppress("UNUSED_PARAMETER") icon: android.view.View
    ) {
        dismiss()
    }
}
