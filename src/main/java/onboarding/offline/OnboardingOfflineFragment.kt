/*
 * Shows the offline onboarding tip as a dialog with a title, an advice line and an icon taken from
 * the OnboardingOfflineViewData in its arguments. Both of its buttons simply dismiss it. It must
 * be created through newInstance, because the view data is read lazily from the arguments on first
 * use in onViewCreated, and a missing entry throws IllegalArgumentException.
 */
package onboarding.offline

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.fragment.ViewBindingFragment
import net.jalvivia.android.call.onboarding.R
import net.jalvivia.android.call.onboarding.databinding.FragmentOnboardingOfflineBinding

class OnboardingOfflineFragment :
    ViewBindingFragment<FragmentOnboardingOfflineBinding>(FragmentOnboardingOfflineBinding::inflate) {

    private val viewData: OnboardingOfflineViewData by lazy {
        arguments?.getParcelable<OnboardingOfflineViewData>(VIEW_DATA_KEY)
            ?: throw IllegalArgumentException("viewData is missing")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.OnboardingOfflineDialogTheme)
    }

    override fun onResume() {
        dialog?.window?.attributes?.let {
            // On every resume, before super, the dialog window is set to full screen width with
            // its height fitted to the content, and the changed attributes are written back to the
            // window.
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = it
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            footerText.text = viewData.title
            subtitleText.text = viewData.adviceTwo
            thumbnailImage.setImageResource(viewData.icon)
            confirmButton.setOnClickListener { onGotItClick() }
            menuButton.setOnClickListener { onCloseClick() }
        }
    }

    private fun onGotItClick() {
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }

    companion object {
        const val VIEW_DATA_KEY = "VIEW_DATA"

        fun newInstance(viewData: OnboardingOfflineViewData) = OnboardingOfflineFragment().apply {
            arguments = bundleOf(VIEW_DATA_KEY to viewData)
        }
    }
}
