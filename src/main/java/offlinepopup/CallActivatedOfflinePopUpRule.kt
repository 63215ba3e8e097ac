package offlinepopup

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import call.activation.ui.MemberOfflineBottomSheetDialogFragment

/**
 * Calls are activated but the member is offline: the sheet tells so.
 */
class CallActivatedOfflinePopUpRule(
    private val memberName: String,
    private val resources: Resources,
    private val isAudio: Boolean
) {
    fun shouldShow(): Boolean = memberName.isNotEmpty()

    fun show(fragmentManager: FragmentManager) {
        MemberOfflineBottomSheetDialogFragment.newInstance(memberName, isAudio)
            .show(fragmentManager, "member_offline_bottom_sheet_dialog_fragment")
    }
}
