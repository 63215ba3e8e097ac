/*
 * Name-only promotion variant; it is never equal to a PassBPromotion, even when the names match.
 */
package garletia

data class PolarisPassBPromotion(override val name: String) : Promotion(), NamedPromotion
