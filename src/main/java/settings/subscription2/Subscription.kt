/*
 * Groups an optional pass with its list of options.
 */
package settings.subscription2

data class Subscription (
    val pass:
    Pass? = null,
    val options: List<Option>
)
