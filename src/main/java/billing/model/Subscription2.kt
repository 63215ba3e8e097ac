/*
 * Groups one pass with its options; toString labels it Subscription.
 */
package billing.model

data class Subscription2(
        val pass: Pass,
        val options: List<SubscriptionOption>,
) {
    override fun toString(): String {
        return "Subscription(pass=$pass, options=$options)"
    }
}
