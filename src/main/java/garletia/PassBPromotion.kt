/*
 * Promotion variant carrying only a name; data equality compares that name.
 */
package garletia

data class PassBPromotion(override val name: String) : Promotion(), NamedPromotion
