/*
 * Full-screen dialog that takes the caller through a two-page onboarding before a call, driven by
 * parcelable view data passed through newInstance. The flipper holds an advice page and a safety
 * page: audio-only calls open on the safety page, and other calls start on advice. The action
 * button moves from advice to safety; on safety it dismisses the dialog and asks the parent
 * fragment to launch the call intent for a result. Each page display and each close or action
 * click is reported to the event tracker under the view data's tracking category.
 */
package app.onboarding3

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import locator.ServiceLocator
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import net.jalvivia.android.call.onboarding.R
import net.jalvivia.android.call.onboarding.databinding.FragmentOnboardingEnabledBinding
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity

class OnboardingEnabledFragment : ViewBindingFragment<FragmentOnboardingEnabledBinding>(FragmentOnboardingEnabledBinding::inflate) {

    private lateinit var appTracker: EventTracker

    companion object {
        /**
         * Arguments key for the parcelable view data; newInstance writes it and viewDataLazy reads
         * it.
         */
        private const val VIEW_DATA_KEY = "VIEW_DATA"

        /**
         * Child indexes of the flipper; the layout's page order must match them.
         */
        private const val ADVICE_PAGE = 0
        private const val SAFETY_PAGE = 1

        fun newInstance(viewData: OnboardingEnabledViewData) =
            OnboardingEnabledFragment().apply {
                arguments = bundleOf(
                    VIEW_DATA_KEY to viewData
                )
            }
    }

    private val viewDataLazy = lazy {
        // Evaluated only on first access, so a missing argument throws then (for example in
        // onViewCreated), not when the fragment is constructed.
        arguments?.getParcelable<OnboardingEnabledViewData>(VIEW_DATA_KEY)
            ?: throw IllegalArgumentException("viewData is missing")
    }

    private val viewData: OnboardingEnabledViewData
        get() = viewDataLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, before the dialog is built, so the full-screen style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // appTracker is lateinit, so it must be set here before any page change or click reports
        // an event.
        appTracker = ServiceLocator.get<EventTracker>(EventTracker::class.java)
    }

    override fun onResume() {
        // Stretch the dialog over the whole screen
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }?.let {
            dialog?.window?.attributes = it
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener(::onCloseClicked)

        // Audio-only calls skip the advice page; otherwise advice shows first and the action
        // button leads to safety.
        if (viewData.isAudioOnly) {
            binding.detailsSection.illustration.setImageResource(R.drawable.illu_onboarding3_safety)
            showSafetyPage()
        } else {
            binding.detailsSection.illustration.setImageResource(R.drawable.illu_onboarding_calls)
            showAdvicePage()
        }

        binding.detailsSection.stayYourselfText.text = viewData.stayYourselfText
        binding.contentSection.endCallText.text = viewData.endText

        binding.contentSection.safetyTitle.text = viewData.titleSafetyPopinText
        // ORing the flag keeps the existing paint flags and only adds underlining.
        binding.contentSection.safetyLink.paintFlags = binding.contentSection.safetyLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.contentSection.safetyLink.setOnClickListener(::onLinkClicked)

        binding.actionButton.setOnClickListener(::onCtaClicked)
    }

    private fun onCloseClicked(view: View) {
        // Any other child yields a null label, which is still passed to reportEvent.
        val eventLabel = when (binding.flipper.displayedChild) {
            ADVICE_PAGE -> "click_x_advice_onboarding"
            SAFETY_PAGE -> "click_x_safety_onboarding"
            else -> null
        }

        appTracker.reportEvent(viewData.trackingEventCategory, eventLabel)
        dismiss()
    }

    private fun onLinkClicked(view: View) {
        startActivity(
            EmbeddedWebViewActivity.buildIntent(
                context = requireContext(),
                title = resources.getString(R.string.onboarding_safety_link),
                url = viewData.safetyUrl
            )
        )
    }

    private fun onCtaClicked(view: View) {
        // Only the two known pages react; any other child makes the button do nothing.
        when (binding.flipper.displayedChild) {
            ADVICE_PAGE -> {
                appTracker.reportEvent(viewData.trackingEventCategory, "click_cta_advice_onboarding")
                showSafetyPage()
            }
            SAFETY_PAGE -> {
                appTracker.reportEvent(viewData.trackingEventCategory, "click_cta_safety_onboarding")

                // Dismisses first, then asks the parent fragment to launch the call so that the
                // result returns there; with no parent fragment, nothing is launched.
                dismiss()
                parentFragment?.startActivityForResult(
                    viewData.intentForLaunchCall,
                    viewData.requestCode
                )
            }
        }
    }

    private fun showSafetyPage() {
        // Reported on every call, so reaching safety through the action button logs this display
        // event after the advice one.
        appTracker.reportEvent(viewData.trackingEventCategory, "display_safety_onboarding")

        binding.actionButton.text = getString(R.string.onboarding_safety_jusepasse)
        binding.flipper.displayedChild = SAFETY_PAGE
    }

    private fun showAdvicePage() {
        appTracker.reportEvent(viewData.trackingEventCategory, "display_advice_onboarding")

        binding.flipper.displayedChild = ADVICE_PAGE
    }


}
