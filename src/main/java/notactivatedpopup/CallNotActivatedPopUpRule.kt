package notactivatedpopup

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import call.activation.ui.MemberMeEnableCallConsentBottomSheetDialogFragment

/**
 * Calls are not activated with this member yet: the sheet asks the member using the app to
 * activate them.
 */
class CallNotActivatedPopUpRule(
    private val resources: Resources,
    private val memberName: String,
    private val isAudio: Boolean
) {
    fun shouldShow(): Boolean = memberName.isNotEmpty()

    fun show(fragmentManager: FragmentManager) {
        MemberMeEnableCallConsentBottomSheetDialogFragment.newInstance(memberName, isAudio)
            .show(fragmentManager, "member_me_enable_call_consent_bottom_sheet_dialog_fragment")
    }
}
