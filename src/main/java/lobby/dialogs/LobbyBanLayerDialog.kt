/*
 * Non-cancelable ban dialog fragment. Its positive button closes the dialog and then notifies the
 * host through dismissListener. It reports its display to the event tracker when the view is
 * created.
 */
package lobby.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import locator.ServiceLocator
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import app.ui.screens.LobbyBanDialogBinding
import live.lobby.AppResources

class LobbyBanLayerDialog: ViewBindingFragment<LobbyBanDialogBinding>(LobbyBanDialogBinding::inflate) {

    companion object {
        const val TAG = "lobby_ban_layer_dialog"

        fun create(): LobbyBanLayerDialog = LobbyBanLayerDialog()
    }

    var dismissListener: (() -> Unit)? = null
    /**
     * Filled from ServiceLocator in onAttach, which runs before onViewCreated reads it.
     */
    private lateinit var appTracker: EventTracker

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
        // Back presses and outside taps cannot close the dialog, so the user leaves through the
        // positive button.
        isCancelable = false
        binding!!.dialogView.setPositiveButtonListener {
            dismiss()
            // Runs after dismiss, and only if the host set it. The listener is a plain field and
            // is not restored when the fragment is recreated.
            dismissListener?.invoke()
        }
        appTracker.reportEvent("Blind2Date", "Blind2Date_BanPopin_display")
    }
}
