/*
 * Outcomes emitted by AboConsentReporter; only Yes and No carry the aboId they answer.
 */
package app.abo.consent

sealed class AboState {
    object RetryableError : AboState()
    object Error : AboState()
    object Completed : AboState()
    data class Yes(val aboId: String) : AboState()
    data class No(val aboId: String) : AboState()
}
