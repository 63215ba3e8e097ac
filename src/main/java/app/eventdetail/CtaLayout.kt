package app.eventdetail

import androidx.annotation.StyleRes
import discover.items.DiscoverItemUi as AttendeesUi

/**
 * Sealed, so a `when` over the layout must cover EmptyLayout, TopLayout and BottomLayout. Both carry
 * identical fields and differ only in placement.
 */
sealed class CtaLayout {
    object EmptyLayout : CtaLayout()

    data class TopLayout(
        val attendees: List<AttendeesUi>,
        val title: String,
        val displayCta: Boolean,
        @StyleRes
        val ctaTheme: Int,
        val displayPassIncentive: Boolean,
        val passIncentiveText: String?
    ) : CtaLayout()

    data class BottomLayout(
        val attendees: List<AttendeesUi>,
        val title: String,
        val displayCta: Boolean,
        @StyleRes
        val ctaTheme: Int,
        val displayPassIncentive: Boolean,
        val passIncentiveText: String?
    ) : CtaLayout()
}
