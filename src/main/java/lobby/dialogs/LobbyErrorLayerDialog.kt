/*
 * Non-cancelable lobby error dialog fragment. Its positive button dismisses it and then calls the
 * host's optional dismissListener. Its display is reported to the event tracker once the view
 * exists.
 */
package lobby.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import locator.ServiceLocator
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import app.ui.screens.LobbyErrorDialogBinding
import live.lobby.AppResources

class LobbyErrorLayerDialog: ViewBindingFragment<LobbyErrorDialogBinding>(LobbyErrorDialogBinding::inflate) {

    companion object {
        const val TAG = "lobby_error_layer_dialog"

        fun create(): LobbyErrorLayerDialog = LobbyErrorLayerDialog()
    }

    /**
     * Must be assigned in onAttach before onViewCreated uses it, or reading it throws.
     */
    private lateinit var appTracker: EventTracker
    var dismissListener: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appTracker = ServiceLocator[EventTracker::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppResources.style.dialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog cannot be cancelled by back press or an outside tap, only closed through the
        // button handler below.
        isCancelable = false
        binding!!.dialogView.setPositiveButtonListener {
            dismiss()
            // Invoked after dismiss. A null listener just skips the callback.
            dismissListener?.invoke()
        }
        // Sent on every onViewCreated, so a recreated view reports the display again.
        appTracker.reportEvent("Blind2Date", "Blind2Date_LobbyErrorPopin_display")
    }
}
