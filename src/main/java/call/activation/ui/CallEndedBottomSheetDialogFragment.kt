/*
 * Bottom sheet shown when a call ends, with an edit-profile button on the right and a close button
 * on the left. The tracker is fetched in onAttach and then used to report the sheet's display and
 * the edit-profile tap under the BadgeCall screen. The host reacts to edit-profile through
 * editProfileListener, which lives only on the instance, so a new instance starts with it null.
 */
package call.activation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import locator.ServiceLocator
import app.fragment.BindingBottomSheetFragment
import app.tracker.EventTracker
import call.activation.databinding.CallEndedBottomSheetDialogFragmentBinding

internal class CallEndedBottomSheetDialogFragment :
    BindingBottomSheetFragment<CallEndedBottomSheetDialogFragmentBinding>(CallEndedBottomSheetDialogFragmentBinding::inflate) {

    /**
     * Called on an edit-profile tap just before dismissal. When it is null, the tap is still
     * tracked and the sheet still closes.
     */
    var editProfileListener: (() -> Unit)? = null

    private lateinit var tracker: EventTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so the lateinit tracker is set before its first use
        // there.
        tracker = ServiceLocator.get(EventTracker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CallBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.reportEvent(
            CallConsentTracking.Screens.BADGE_CALL,
            CallConsentTracking.Events.BADGE_CALL_MODALE_END_CALL_DISPLAY
        )
        configureSheet()
        binding.rightButton.setOnClickListener(::onEditProfileClick)
        binding.leftButton.setOnClickListener(::onCloseClick)
    }

    private fun configureSheet() {
        (dialog as BottomSheetDialog?)?.run {
            behavior.isFitToContents = true
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onEditProfileClick(v: View) {
        tracker.reportEvent(
            CallConsentTracking.Screens.BADGE_CALL,
            CallConsentTracking.Events.BADGE_CALL_MODALE_END_CALL_EDIT_PROFILE_TAP
        )
        editProfileListener?.invoke()
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    companion object CallEndedFactory {

        const val fragmentTag = "call_ended_bottom_sheet_dialog_fragment"

        fun create(): CallEndedBottomSheetDialogFragment =
            CallEndedBottomSheetDialogFragment()
    }
}
