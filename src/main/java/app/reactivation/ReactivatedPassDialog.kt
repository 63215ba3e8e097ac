package app.reactivation

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.reactivation.ReactivationTracking.ScreenNames
import app.reactivation.ReactivationTracking.ValidationEvents
import app.search.R
import app.tracker.EventTracker
import locator.ServiceLocator

/**
 * Tells the member that their pass is reactivated (after a reactivation started from a list); its
 * display is tracked. Restored after a rotation, it takes the app's tracker.
 */
class ReactivatedPassDialog(private val appTracker: EventTracker = ServiceLocator.get(EventTracker::class.java)) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        appTracker.reportEvent(ScreenNames.AR_CANCELLATION, ValidationEvents.REACTIVATE_VALIDATION, null)
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.reactivation_reactivated_pass_message)
            .setPositiveButton(R.string.reactivation_reactivated_pass_cta, null)
            .create()
    }
}

/**
 * A reactivation card's button: turns the pass's auto-renewal back on, then tells the member so and
 * [reload]s the card, or shows the error.
 */
fun Fragment.reactivatePass(viewModel: ReactivationPassDialogViewModel, appTracker: EventTracker, reload: () -> Unit) {
    viewModel.reactivateSubscription { state ->
        if (view == null) return@reactivateSubscription
        when (state) {
            ReactivationDisplayState.DisplaySuccess -> {
                ReactivatedPassDialog(appTracker).show(childFragmentManager, "reactivation-reactivated-pass-dialog")
                reload()
            }
            ReactivationDisplayState.DisplayError ->
                Toast.makeText(requireContext(), R.string.reactivation_error, Toast.LENGTH_LONG).show()
        }
    }
}
