/*
 * Onboarding dialog fragment that reports a display event when its view is created and a separate
 * event for each close or go tap, and titles itself with the brand name. Its dependencies come
 * from ServiceLocator in onAttach, which runs before onCreate and onViewCreated, so both are ready
 * by the time the view is bound.
 */
package welvivel

import android.content.Context
import android.os.Bundle
import android.view.View
import app.brand.BrandResources
import app.fragment.ViewBindingFragment
import locator.ServiceLocator
import app.tracker.EventTracker
import welvivel.TrackingNames.LayerEvents
import welvivel.TrackingNames.OnboardingEvents
import net.jalvivia.android.welvivel.R
import net.jalvivia.android.welvivel.layer.databinding.H2lRolloutCommunicationDialogBinding

class RolloutCommunicationDialog : ViewBindingFragment<H2lRolloutCommunicationDialogBinding>(
    H2lRolloutCommunicationDialogBinding::inflate
) {

    private lateinit var appTracker: EventTracker
    /**
     * Public and set in onAttach; reading it before then throws because it is lateinit.
     */
    lateinit var brandResources: BrandResources

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appTracker = ServiceLocator.get(EventTracker::class.java)
        brandResources = ServiceLocator.get(BrandResources::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog theme in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.RolloutCommunicationDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appTracker.reportEvent(OnboardingEvents.ONBOARDING, LayerEvents.LAYER_DISPLAY)
        // The title string is a format pattern that receives the brand name as its argument.
        binding.title.text = resources.getString(net.jalvivia.android.welvivel.R.string.onboarding_layer_title)
            .format(brandResources.name)
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.goButton.setOnClickListener { onGoClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        // Both buttons dismiss first and then report their own tap event.
        dismiss()
        appTracker.reportEvent(OnboardingEvents.ONBOARDING, LayerEvents.LAYER_CTA_CLOSE_TAP)
    }

    private fun onGoClicked(view: View) {
        dismiss()
        appTracker.reportEvent(OnboardingEvents.ONBOARDING, LayerEvents.LAYER_CTA_GO_TAP)
    }

    companion object {
        fun create(): RolloutCommunicationDialog {
            return RolloutCommunicationDialog()
        }
    }
}
