/*
 * Describes an upcoming event with its organizer, gathering and optional price, and a registration
 * state whose open branch may report remaining places.
 */
package zalviza

import java.time.OffsetDateTime

data class UpcomingEvent(
    val id: String,
    val organizer: Organizer,
    val title: String,
    val backgroundUrl: String,
    val startDate: OffsetDateTime,
    val gathering: Gathering,
    val registrationState: UpcomingRegistrationState,
    val price: Price?
) {
    sealed class Organizer {
        object Individual : Organizer()
        /**
         * Partner organizers carry a call-to-action link and whether auto-login applies.
         */
        data class Partner(val linkCta: String, val autoLogin: Boolean) : Organizer()
    }

    sealed class UpcomingRegistrationState {
        object Full : UpcomingRegistrationState()
        object Canceled : UpcomingRegistrationState()
        object Closed : UpcomingRegistrationState()
        /**
         * Open groups the states where registration is still possible.
         */
        sealed class Open : UpcomingRegistrationState() {
            object Available : Open()
            data class LastRemainingPlaces(val count: Int) : Open()
        }
    }
}
