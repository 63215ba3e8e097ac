/*
 * Groups the isCancellable and isBillingSystemAuthorized flags into one value.
 */
package termination

data class TerminationForm(
    val isCancellable: Boolean,
    val isBillingSystemAuthorized: Boolean
)
