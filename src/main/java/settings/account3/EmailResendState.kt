/*
 * Models an email resend as either idle or succeeded for an address.
 */
package settings.account3

sealed class EmailResendState {
    object EmailResendIdle : EmailResendState()

    data class EmailResendSuccess(val email: String) : EmailResendState()
}
