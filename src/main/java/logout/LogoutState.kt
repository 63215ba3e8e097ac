/*
 * Sealed logout state; the LoggedOut singleton signals that sign-out has finished.
 */
package logout

sealed class LogoutState {
    object LoggedOut : LogoutState()
}
