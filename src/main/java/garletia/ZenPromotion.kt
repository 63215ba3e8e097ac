/*
 * Named promotion variant with a male flag that defaults to false.
 */
package garletia

data class ZenPromotion(
    override val name: String,
    val male: Boolean = false
) : Promotion(), NamedPromotion
