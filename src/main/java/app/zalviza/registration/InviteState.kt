/*
 * Three outcomes, and only Success carries event data; Empty and Failure are singletons.
 */
package app.zalviza.registration

sealed class InviteState {
    object Empty : InviteState()
    data class Success(val event: EventRegistrationViewData) : InviteState()
    object Failure : InviteState()
}
