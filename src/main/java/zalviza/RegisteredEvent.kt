/*
 * Holds an event the user has registered for, with its start time, gathering and registration
 * state.
 */
package zalviza

import java.time.OffsetDateTime

data class RegisteredEvent(
    val id: String,
    val title: String,
    val backgroundUrl: String,
    val startDate: OffsetDateTime,
    val gathering: Gathering,
    val registrationState: RegistrationState
) {
    sealed class RegistrationState {
        object Canceled : RegistrationState()
        /**
         * Only this state carries a price.
         */
        data class NeedPayment(val price: Price) : RegistrationState()
        object Registered : RegistrationState()
    }
}
