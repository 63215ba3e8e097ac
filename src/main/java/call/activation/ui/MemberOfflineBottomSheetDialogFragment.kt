/*
 * Shows a bottom sheet saying that the other member is offline, built from a username and an
 * audio-or-video flag that newInstance stores in the arguments. When the view is created it
 * reports a display event, puts the username into the title and subtitle, picks the microphone or
 * camera icon, and closes when its button is tapped.
 */
package call.activation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding7.LinearDividerBinding2
import locator.ServiceLocator
import app.fragment.BindingBottomSheetFragment
import app.tracker.EventTracker

class MemberOfflineBottomSheetDialogFragment :
  BindingBottomSheetFragment<LinearDividerBinding2>(LinearDividerBinding2::inflate) {
  companion object {
    const val TAG = "member_offline_bottom_sheet_dialog_fragment"
    const val USERNAME_ARG_KEY = "username_arg_key"
    const val IS_AUDIO_ARG_KEY = "is_audio_arg_key"
    
    fun newInstance(username: String, isAudio: Boolean) = MemberOfflineBottomSheetDialogFragment().apply {
      arguments = bundleOf(USERNAME_ARG_KEY to username, IS_AUDIO_ARG_KEY to isAudio)
    }
  }
  
  private lateinit var tracker: EventTracker
  private val username by lazy { arguments?.getString(USERNAME_ARG_KEY) ?: throw IllegalArgumentException("username is missing") }
  /**
   * Throws only when arguments is null; a missing key reads as false, which shows the camera icon.
   */
  private val isAudio by lazy { arguments?.getBoolean(IS_AUDIO_ARG_KEY) ?: throw IllegalArgumentException("isAudio is missing") }
  
  override fun onAttach(context: Context) {
    super.onAttach(context)
    
    tracker = ServiceLocator.get(EventTracker::class.java)
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    
    setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogStyle)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    
    // TRACKING
    tracker.reportEvent("CallOneOne", "CallOneOne_modaleReceiverOffline_display")
    
    binding.apply {
      // Both strings need a format placeholder for the username.
      titleView.text = getString(R.string.member_offline_title).format(username)
      subtitleView.text = getString(R.string.member_offline_try_later_message).format(username)
      button.setOnClickListener { dismiss() }
      iconView.setImageResource(if (isAudio) R.drawable.ic_microphone else R.drawable.ic_video_camera)
    }
  }
}
