package onlinepopup

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import app.navigation.AppRouter
import call.activation.ui.AudioCallBottomSheetDialogFragment
import call.activation.ui.VideoCallBottomSheetDialogFragment
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider

/**
 * Calls are activated and the member is online: the call sheet of the member opens; the sheet hands
 * the call's intent to its host's listener.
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

    fun show(fragmentManager: FragmentManager) {
        if (isAudio) {
            AudioCallBottomSheetDialogFragment.newInstance(aboId)
                .show(fragmentManager, "audio_call_bottom_sheet_dialog_fragment")
        } else {
            VideoCallBottomSheetDialogFragment.newInstance(aboId)
                .show(fragmentManager, "video_call_bottom_sheet_dialog_fragment")
        }
    }
}
