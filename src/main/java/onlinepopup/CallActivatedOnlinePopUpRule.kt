package onlinepopup

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import app.navigation.AppRouter
import call.activation.ui.AudioCallBottomSheetDialogFragment
import call.activation.ui.VideoCallBottomSheetDialogFragment
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider

/**
 * Calls are activated and the member is online: the call sheet of the member opens, then the call.
 */
class CallActivatedOnlinePopUpRule(
    private val remoteConfig: RemoteConfigProvider,
    private val membersService: MembersService,
    private val resources: Resources,
    private val aboId: String,
    private val requestCode: Int,
    private val isAudio: Boolean,
    private val origin: String,
    private val router: AppRouter
) {
    fun shouldShow(): Boolean = aboId.isNotEmpty()

    /**
     * Once the sheet has the permissions and the legal page behind it, the call screen opens on the
     * member for [requestCode], whose result the fragment that hosts the sheet receives.
     */
    fun show(fragmentManager: FragmentManager) {
        val call = if (isAudio) router.eventNavigation.createWebIntent(aboId, origin)
        else router.eventNavigation.createDeepLinkIntent(aboId, origin)
        if (isAudio) {
            AudioCallBottomSheetDialogFragment.newInstance(aboId)
                .apply { onActivated = { requireParentFragment().startActivityForResult(call, requestCode) } }
                .show(fragmentManager, "audio_call_bottom_sheet_dialog_fragment")
        } else {
            VideoCallBottomSheetDialogFragment.newInstance(aboId)
                .apply { onCloseAction = { requireParentFragment().startActivityForResult(call, requestCode) } }
                .show(fragmentManager, "video_call_bottom_sheet_dialog_fragment")
        }
    }
}
