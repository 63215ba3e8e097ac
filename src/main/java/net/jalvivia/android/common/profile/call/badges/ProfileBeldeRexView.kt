/*
 * Call badge view for a profile, built on a themed context wrapper, that picks a legacy or a new
 * badge layout on each bind. bindState reads a remote feature flag and routes to bindLegacy or
 * bindLiveOneOne. Each of those switches the animator child and sets this view's visibility from
 * the audio and video flags. Remote config and the event tracker are resolved lazily on first use
 * through the provider objects.
 */
package net.jalvivia.android.common.profile.call.badges

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import profile.badges.BeldeRexViewState
import callbadgesbinding.ProfileBeldeRexBinding
import kotlin.jvm.JvmOverloads
import remoteconfig.RemoteConfig
import androidx.appcompat.view.ContextThemeWrapper as ThemeContextWrapper
import app.tracker.EventTracker

class ProfileBeldeRexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ThemeContextWrapper(context, R.style.ProfileBeldeRexTheme), attrs, defStyleAttr) {

    /**
     * Inflates with this.context, the themed wrapper, rather than the constructor argument, so the
     * badge theme applies to the inflated layout.
     */
    private val binding = ProfileBeldeRexBinding.inflate(LayoutInflater.from(this.context), this, true)

    private val remoteConfigLazy: Lazy<RemoteConfig> = lazy(RemoteConfigProvider)
    private val appTrackerLazy: Lazy<EventTracker> = lazy(AppTrackerProvider)

    private val appTracker: EventTracker get() = appTrackerLazy.value

    private val remoteConfig: RemoteConfig get() = remoteConfigLazy.value

    fun bindState(state: BeldeRexViewState) {
        // Only a flag that reads true enables the new badge; a missing or other flag falls back to
        // the legacy badge.
        val badgeCallsVersion: Boolean = remoteConfig.get("feature-flip").getBoolean("live_one_one_call_profile_v2") == true
        if (badgeCallsVersion) {
            bindLiveOneOne(state)
        } else {
            bindLegacy(state)
        }
    }

    private fun bindLegacy(state: BeldeRexViewState) = with(binding) {
        animator.displayedChild = LEGACY
        // The legacy badge shows when either call type is on, and each icon follows its own flag.
        if (state.audioActivated || state.videoActivated) {
            isVisible = true

            callBadgeViewV1.callTitle.text = resources.getString(R.string.badge_call_title).format(state.nickname)
            callBadgeViewV1.audioCallBadge.isVisible = state.audioActivated
            callBadgeViewV1.videoCallBadge.isVisible = state.videoActivated
        } else {
            isVisible = false
        }
    }

    private fun bindLiveOneOne(state: BeldeRexViewState) = with(binding) {
        // The display event is sent on every bind through this path, even when the badge ends up
        // hidden.
        appTracker.reportEvent(category = "BadgeCall", action = "badgeCall_profile_display")
        animator.displayedChild = NEW
        // Unlike the legacy path, the new badge needs both audio and video on.
        isVisible = state.audioActivated && state.videoActivated

        val callText: String = resources.getString(R.string.badgeCall_infoProfile_message)
        val message: String = callText.format(state.nickname)

        val spannableBuilder = SpannableString(message).apply {
            val startSpan = 0
            // Bold covers the first nickname-length characters. For the nickname "Ana" that is
            // indices 0 to 3, which matches the name only if the formatted message starts with it.
            val endSpan = state.nickname.length
            setSpan(StyleSpan(Typeface.BOLD), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        callBadgeViewV2.message.text = spannableBuilder
    }

    /**
     * Child indexes of the animator for the two badge layouts.
     */
    companion object {
        private const val LEGACY: Int = 0
        private const val NEW: Int = 1
    }
}
