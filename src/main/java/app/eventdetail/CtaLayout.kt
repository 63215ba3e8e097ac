package app.eventdetail

import androidx.annotation.StyleRes
import discover.AttendeesUi

/**
 * Sealed, so a `when` over the layout must cover EmptyLayout, Top and Bottom. Top and Bottom carry
 * identical fields and differ only in placement.
 */
internal sealed class CtaLayout {
    object EmptyLayout : CtaLayout()

    data class Top(
        val attendees: List<AttendeesUi>,
        val title: String,
        val displayCta: Boolean,
        @StyleRes
        val ctaTheme: Int,
        val displayPassIncentive: Boolean,
        val passIncentiveText: String?
    ) : CtaLayout()

    data class Bottom(
        val attendees: List<AttendeesUi>,
        val title: String,
        val displayCta: Boolean,
        @StyleRes
        val ctaTheme: Int,
        val displayPassIncentive: Boolean,
        val passIncentiveText: String?
    ) : CtaLayout()
}
