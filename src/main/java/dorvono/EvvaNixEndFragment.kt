/*
 * Shows the end screen of a session and reports it to the tracker. The leave reason, remote user
 * name and remote user gender come from the argument bundle built by createArguments, and are
 * parsed lazily on first use in onViewCreated. The reason picks the title, subtitle, icon and
 * screen path, and for REMOTE_USER_LEFT the title also uses the name and gender. Close and done
 * both finish the host activity, while restart reports a tap and hands over to the parent
 * fragment.
 */
package dorvono

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import app.fragment.HashBindingFragment
import app.tracker.EventTracker
import dorvono.EvvaNixTracking.EvvaNixScreen
import dorvono.EvvaNixTracking.EndingEvents
import dorvono.EvvaNixTracking.EndingRoutes
import databinding.FragmentEvvaNixEndBinding
import gender.Gender
import velvilin.LeaveReason

class EvvaNixEndFragment(private val appTracker: EventTracker) :
    HashBindingFragment<FragmentEvvaNixEndBinding>(FragmentEvvaNixEndBinding::inflate) {
    companion object {
        const val TAG = "EvvaNixEndFragment"
        const val endReasonArgKey = "END_REASON_ARG_KEY"
        const val remoteUserNameArgKey = "X_USER_NAME"
        const val remoteUserGenderArgKey = "X_USER_GENDER"

        /**
         * Stores the reason by its enum name so endReason can read it back with valueOf. The
         * gender string must equal a Gender constant name exactly, or it is read as UNKNOWN.
         */
        fun createArguments(
            reason: LeaveReason,
            remoteUserName: String?,
            remoteUserGender: String
        ): Bundle {
            return bundleOf(
                endReasonArgKey to reason.name,
                remoteUserNameArgKey to remoteUserName,
                remoteUserGenderArgKey to remoteUserGender
            )
        }
    }

    /**
     * This is required. A missing reason, or a string that is no LeaveReason name, makes the first
     * access throw, and that access happens in onViewCreated.
     */
    private val endReason by lazy {
        arguments?.getString(endReasonArgKey)?.let { reason ->
            try {
                LeaveReason.valueOf(reason)
            } catch (e: IllegalArgumentException) {
                throw IllegalAccessException("Invalid end reason : $reason")
            }
        } ?: throw IllegalAccessException("End reason must not be null")
    }

    /**
     * A missing or null name becomes an empty string, which is still formatted into the
     * remote-left title.
     */
    private val remoteUserName: String by lazy {
        arguments?.getString(remoteUserNameArgKey) ?: ""
    }

    /**
     * Unlike endReason this does not throw: an absent value, or one such as "male" that does not
     * match a constant name exactly, falls back to UNKNOWN.
     */
    private val remoteUserGender: Gender by lazy {
        arguments?.getString(remoteUserGenderArgKey)?.let { gender ->
            try {
                Gender.valueOf(gender)
            } catch (e: IllegalArgumentException) {
                Gender.UNKNOWN
            }
        } ?: Gender.UNKNOWN
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appTracker.openScreen(getEndReasonTrackingPath(endReason))

        appTracker.reportEvent(
            EvvaNixScreen.SCREEN_NAME,
            EndingEvents.DISPLAY_EVENT
        )
        binding!!.apply {
            subtitle.text = getEndReasonSubtitle(endReason)
            title.text = getEndReasonTitle(endReason)
            icon.setImageResource(getEndReasonIconRes(endReason))

            restartButton.setOnClickListener { onRestartButtonClicked(it) }
            closeButton.setOnClickListener { onCloseButtonClicked(it) }
            doneButton.setOnClickListener { onDoneButtonClicked(it) }
        }
    }

    private fun onCloseButtonClicked(view: View?) {
        closeFragment()
    }

    private fun onDoneButtonClicked(view: View?) {
        closeFragment()
    }

    private fun onRestartButtonClicked(view: View?) {
        onRestartTapped()
    }

    private fun onRestartTapped() {
        appTracker.reportEvent(
            EvvaNixScreen.SCREEN_NAME,
            EndingEvents.RESTART_TAP_EVENT
        )
        // Restart does nothing when the parent fragment does not implement EvvaNixEndListener.
        evvaNixListener?.restartEvvaNix()
    }

    /**
     * This is looked up again on each access rather than stored, so the cast checks whatever
     * parent is attached when restart is tapped.
     */
    private val evvaNixListener get() = parentFragment as? EvvaNixEndListener

    @DrawableRes
    private fun getEndReasonIconRes(endReason: LeaveReason): Int {
        // Only POST_REVEAL has its own icon. Each mapping here is a when expression with no else,
        // so adding a LeaveReason constant breaks compilation until every one is updated.
        return when (endReason) {
            LeaveReason.VOLUNTARY -> R.drawable.ic_blind_date_end_default
            LeaveReason.REMOTE_USER_LEFT -> R.drawable.ic_blind_date_end_default
            LeaveReason.INACTIVITY -> R.drawable.ic_blind_date_end_default
            LeaveReason.POST_REVEAL -> R.drawable.ic_blind_date_end_post_reveal
        }
    }

    private fun getEndReasonTrackingPath(endReason: LeaveReason): String {
        return when (endReason) {
            LeaveReason.VOLUNTARY -> EndingRoutes.VOLUNTARY_PATH
            LeaveReason.REMOTE_USER_LEFT -> EndingRoutes.REMOTE_LEFT_PATH
            LeaveReason.INACTIVITY -> EndingRoutes.INACTIVE_PATH
            LeaveReason.POST_REVEAL -> EndingRoutes.POST_REVEAL_PATH
        }
    }

    private fun getEndReasonSubtitle(endReason: LeaveReason): String {
        return when (endReason) {
            LeaveReason.VOLUNTARY -> getString(R.string.blind_date_end_voluntary_subtitle)
            LeaveReason.REMOTE_USER_LEFT -> getString(R.string.blind_date_end_remote_left_subtitle)
            LeaveReason.INACTIVITY -> getString(R.string.blind_date_end_inactive_subtitle)
            LeaveReason.POST_REVEAL -> getString(R.string.blind_date_end_post_reveal_subtitle)
        }
    }

    private fun getEndReasonTitle(endReason: LeaveReason): String {
        return when (endReason) {
            LeaveReason.VOLUNTARY -> getString(R.string.blind_date_end_voluntary_title)
            LeaveReason.REMOTE_USER_LEFT -> getRemoteUserLeftTitle()
            LeaveReason.INACTIVITY -> getString(R.string.blind_date_end_inactive_title)
            LeaveReason.POST_REVEAL -> getString(R.string.blind_date_end_post_reveal_title)
        }
    }


    /**
     * Finishes the whole host activity rather than removing just this fragment. When activity is
     * null, nothing happens.
     */
    private fun closeFragment() {
        activity?.finish()
    }

    private fun getRemoteUserLeftTitle(): String {
        // UNKNOWN shares the male title. For example, "FEMALE" picks the female title, while an
        // unmatched string becomes UNKNOWN and so picks the male one.
        val stringResId = when (remoteUserGender) {
            Gender.MALE, Gender.UNKNOWN -> R.string.blind_date_end_remote_left_title_male
            Gender.FEMALE -> R.string.blind_date_end_remote_left_title_female
            else -> R.string.blind_date_end_remote_left_title_default
        }
        return getString(stringResId, remoteUserName)
    }
}
