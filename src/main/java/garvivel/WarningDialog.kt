/*
 * Shows a warning dialog whose message includes the brand name. Dependencies come from
 * ServiceLocator in onAttach, before any view exists. onViewCreated reports a display event, then
 * wires the buttons: confirm calls warningDialogListener and dismisses, and cancel reports its own
 * event and dismisses.
 */
package garvivel

import account.AccountGateway
import net.jalvivia.android.core.dependency.get
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import brand.BrandResources
import locator.ServiceLocator
import resources.R
import garvivel.WarningTrackingEvents.ActionEvents
import garvivel.WarningTrackingEvents.LayerEvents
import garvivel.WarningTrackingEvents.PictureEvents
import garvivel.databinding.WarningDialogBinding

internal class WarningDialog : ViewBindingFragment<WarningDialogBinding>(WarningDialogBinding::inflate) {

    private lateinit var tracker: EventTracker
    private lateinit var settingsStore: AccountGateway
    private lateinit var brandResources: BrandResources
    /**
     * The caller must set this before confirm is tapped, since reading an unset lateinit property
     * throws.
     */
    lateinit var warningDialogListener: WarningDialogListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(ServiceLocator) {
            tracker = get(EventTracker::class.java)
            settingsStore = get()
            brandResources = get(BrandResources::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.WarningDialogTheme)

        // Back press and outside touches no longer dismiss it, so the two buttons are the only way
        // it closes.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.reportEvent(LayerEvents.LAYER, ActionEvents.DISPLAY, PictureEvents.DELETE_PICTURES)

        binding!!.message.text = getString(R.string.warning_dialog_message, brandResources.name)

        binding!!.confirmButton.setOnClickListener {
            warningDialogListener.onConfirm()
            dismiss()
        }
        binding!!.cancelButton.setOnClickListener {
            tracker.reportEvent(LayerEvents.LAYER, ActionEvents.CLICK, PictureEvents.DELETE_PICTURES_CANCEL)

            dismiss()
        }
    }
}
