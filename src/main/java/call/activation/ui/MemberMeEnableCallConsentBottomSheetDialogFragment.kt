/*
 * Informational bottom sheet for the case tracked as the cannot-call, only-me-accepted-call modal.
 * It reports its display under the CallOneOne screen, shows an audio or video icon, formats the
 * title and subtitle with the given username, and has one button that closes it. Both values come
 * from the arguments bundle that newInstance fills. A fragment created without that bundle throws
 * on the first access in onViewCreated.
 */
package call.activation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import locator.ServiceLocator
import app.fragment.BindingBottomSheetFragment
import app.tracker.EventTracker
import call.activation.databinding.MemberMeEnableCallConsentBottomSheetDialogFragmentBinding

internal class MemberMeEnableCallConsentBottomSheetDialogFragment :
    BindingBottomSheetFragment<MemberMeEnableCallConsentBottomSheetDialogFragmentBinding>(MemberMeEnableCallConsentBottomSheetDialogFragmentBinding::inflate) {

    private lateinit var tracker: EventTracker
    /**
     * Read once, on first access. A missing bundle and a missing key both give null here, and
     * either throws IllegalArgumentException.
     */
    private val username: String by lazy {
        arguments?.getString(ARG_USERNAME)
            ?: throw IllegalArgumentException("memberUsername is missing")
    }

    private val isAudio: Boolean by lazy {
        // Bundle.getBoolean returns false for an absent key, so this throws only when there is no
        // bundle at all. A bundle without the key shows the video icon.
        arguments?.getBoolean(ARG_IS_AUDIO)
            ?: throw IllegalArgumentException("is audio is missing")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tracker = ServiceLocator.get(EventTracker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CallBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.reportEvent(
            CallConsentTracking.Screens.CALL_ONE_ONE,
            CallConsentTracking.Events.MODALE_CANNOT_CALL_ONLY_ME_ACCEPTED_CALL_DISPLAY
        )
        with(binding) {

            iconView.setImageResource(if (isAudio) R.drawable.ic_call_audio else R.drawable.ic_call_video)

            // The title and subtitle strings are both formatted with the username.
            titleView.text = getString(R.string.callOnlyMeAcceptedCall_title).format(this@MemberMeEnableCallConsentBottomSheetDialogFragment.username)
            subtitleView.text = getString(R.string.callOnlyMeAcceptedCall_subtitle).format(this@MemberMeEnableCallConsentBottomSheetDialogFragment.username)

            button.setOnClickListener(::onDismissClick)
        }
    }

    private fun onDismissClick(v: View) {
        dismiss()
    }

    companion object MemberMeFactory {

        const val fragmentTag = "member_me_enable_call_consent_bottom_sheet_dialog_fragment"

        const val ARG_USERNAME = "username_arg_key"
        const val ARG_IS_AUDIO = "is_audio_arg_key"

        /**
         * Keeping the values in arguments rather than in fields lets the system restore them when
         * it recreates the fragment.
         */
        fun newInstance(username: String, isAudio: Boolean):
                MemberMeEnableCallConsentBottomSheetDialogFragment =
            MemberMeEnableCallConsentBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    ARG_USERNAME to username,
                    ARG_IS_AUDIO to isAudio
                )
            }
    }
}
