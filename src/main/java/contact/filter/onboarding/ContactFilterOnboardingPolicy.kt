/*
 * Decides whether the onboarding popup may be shown. When shown, it records the display in the
 * persisted state before opening the fragment. show increments the count and stamps the date, so
 * callers should check isEligible before each show.
 */
package contact.filter.onboarding

import androidx.fragment.app.FragmentManager
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit
import popup.PopupRule

class ContactFilterOnboardingPolicy(
    private val state: ContactFilterOnboardingState,
    private val clock: Clock
) : PopupRule {

    companion object {
        /**
         * Used as the minimum number of whole days between displays.
         */
        const val MAX_DISPLAY_COUNT = 14
    }

    // Shown at most twice, with at least 14 days between two displays.
    override fun isEligible(): Boolean {
        // until truncates, so 13 days and 23 hours gives 13 and the popup is not eligible; a
        // missing date gives null.
        val days = state.displayedDate?.until(Instant.now(clock), ChronoUnit.DAYS)
        return state.displayCount < 2 && (days == null || days >= MAX_DISPLAY_COUNT)
    }

    override fun show(fragmentManager: FragmentManager) {
        state.displayCount += 1
        state.displayedDate = Instant.now(clock)
        val fragment = ContactFilterOnboardingFragment()
        fragment.show(fragmentManager, "onboarding-contact-filter")
    }
}
