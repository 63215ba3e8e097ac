/*
 * Display record that the popup policy reads and updates.
 */
package contact.filter.onboarding

import java.time.Instant

interface ContactFilterOnboardingState {

    var displayedDate: Instant?

    var displayCount: Int
}
