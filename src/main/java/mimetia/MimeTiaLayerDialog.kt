/*
 * Shows the promo layer as a full dialog: it plays an animation, reports display, close and
 * call-to-action taps to the tracker, and picks one of two descriptions from a boolean argument.
 * The companion show is how it is opened, carrying the flag in the arguments bundle so it survives
 * fragment recreation. Dependencies are looked up in onAttach, which runs before onViewCreated
 * sets the listeners that use them.
 */
package mimetia

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.fragment.ViewBindingFragment
import locator.ServiceLocator
import app.navigation.AppRouter
import supermessagebinding.MimeTiaLayerBinding
import app.tracker.EventTracker

class MimeTiaLayerDialog : ViewBindingFragment<MimeTiaLayerBinding>(MimeTiaLayerBinding::inflate) {

    private lateinit var tracker: EventTracker
    private lateinit var router: AppRouter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        tracker = ServiceLocator.get(EventTracker::class.java)
        router = ServiceLocator.get(AppRouter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MimeTiaLayerTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!.animationLayer) {
            playAnimation(R.raw.super_message_promo_layer)
            // Reported on every view creation, so a recreated view counts as a new display.
            tracker.reportEvent(TrackingConstants.GalbeZaCategories.CATEGORY, TrackingConstants.GalbeZaScreenEvents.DISPLAY_EVENT)
            setCloseListener {
                tracker.reportEvent(TrackingConstants.GalbeZaCategories.CATEGORY, TrackingConstants.GalbeZaScreenEvents.CLOSE_TAP_EVENT)
                dismiss()
            }

            setPositiveButtonListener {
                tracker.reportEvent(TrackingConstants.GalbeZaCategories.CATEGORY, TrackingConstants.GalbeZaScreenEvents.CTA_TAP_EVENT)
                // Opens the product screen for the fixed product arguments, then closes the layer.
                startActivity(router.productNavigation.product("NRC_GALBEZA", "1179"))
                dismiss()
            }
        }

        updateDescription()
    }

    private fun updateDescription() {
        // Missing arguments or a missing key fall back to the standard description.
        val isEligibleToPass = arguments?.getBoolean(ARGS_IS_ELIGIBLE_TO_PASS_KEY) ?: false
        val description = if (isEligibleToPass) {
            getString(R.string.super_message_promo_layer_pass_description)
        } else {
            getString(R.string.super_message_promo_layer_description)
        }
        binding!!.animationLayer.setDescription(description)
    }

    companion object {
        private const val ARGS_IS_ELIGIBLE_TO_PASS_KEY = "SUPER_MESSAGE_PROMO_LAYER.ARGS.IS_ELIGIBLE_TO_PASS_KEY"

        fun show(fragmentManager: FragmentManager, isEligibleToPass: Boolean, tag: String) {
            // Skips opening when a fragment with this tag is already present in the manager,
            // avoiding a duplicate layer.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                val popup = MimeTiaLayerDialog().apply {
                    arguments = bundleOf(ARGS_IS_ELIGIBLE_TO_PASS_KEY to isEligibleToPass)
                }
                popup.show(fragmentManager, tag)
            }
        }
    }
}
