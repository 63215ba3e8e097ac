package viewstate

/**
 * The verified-profile banner of the edit-profile screen: nothing to show, verification failed,
 * verification still to do, or verified.
 */
sealed class VerificationState {
    class Empty : VerificationState()
    object Ko : VerificationState()
    object ToDo : VerificationState()
    class Verified : VerificationState()
}
