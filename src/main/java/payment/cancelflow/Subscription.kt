/*
 * Groups one pass with its list of options, which may be empty.
 */
package payment.cancelflow

data class Subscription(
    val pass: Pass,
    val options: List<Option>
)
