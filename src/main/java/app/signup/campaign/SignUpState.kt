/*
 * Outcomes the sign-up view renders; only the email error carries data.
 */
package app.signup.campaign

internal sealed class SignUpState {
    object SuccessState : SignUpState()
    data class EmailAlreadyTakenError(val email: String) : SignUpState()
    object UnauthorizedState : SignUpState()
    object GenericErrorState : SignUpState()
}
