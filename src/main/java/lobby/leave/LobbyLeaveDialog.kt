package lobby.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import account.accountGateway
import app.coroutines.DispatcherProvider
import app.tracker.EventTracker
import gender2.GenderGetStringViewModel
import gender2.GenderViewData
import live.lobby.AppResources
import locator.ServiceLocator
import net.jalvivia.android.R
import net.jalvivia.android.design.layer.IllustrationLayer

/**
 * The warning shown before the member leaves the lobby's waiting room or its ready group: leaving
 * calls dismissListener (the lobby then leaves at the backend), closing keeps the member in.
 */
class LobbyLeaveDialog : DialogFragment() {

    var dismissListener: (() -> Unit)? = null

    private val appTracker: EventTracker get() = ServiceLocator[EventTracker::class.java]

    private val textViewModel: GenderGetStringViewModel by viewModels {
        LobbyLeaveConfirmationLayerDialogViewModelFactory(
            ServiceLocator[DispatcherProvider::class.java],
            resources,
            ServiceLocator.accountGateway()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppResources.style.dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        IllustrationLayer(inflater.context).apply { id = R.id.dialog_view }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layer = view as IllustrationLayer
        layer.setTitle(R.string.lobby_leave_title)
        layer.setPositiveButtonLabel(R.string.lobby_leave_positive)
        layer.setNegativeButtonLabel(R.string.lobby_leave_negative)
        layer.showNegativeButton()
        textViewModel.liveData.observe(viewLifecycleOwner) { layer.setDescription(it) }
        textViewModel.loadString(GenderViewData.OwnGender(R.string.lobby_leave_description_male, R.string.lobby_leave_description_female))
        layer.setPositiveButtonListener {
            appTracker.reportEvent("Blind2Date", "Blind2Date_PopinWarningLeaveLobbyLeave_Tap")
            dismiss()
            dismissListener?.invoke()
        }
        layer.setNegativeButtonListener { dismiss() }
        layer.setCloseListener {
            appTracker.reportEvent("Blind2Date", "Blind2Date_PopinWarningLeaveLobbyClose_Tap")
            dismiss()
        }
        appTracker.openScreen("/blind2date/PopinWarningLeaveLobby")
        appTracker.reportEvent("Blind2Date", "Blind2Date_PopinWarningLeaveLobby_Display")
    }
}
