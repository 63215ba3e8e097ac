/*
 * Name-only promotion variant; equality and hashing follow its single name.
 */
package garletia

data class PremiumPromotion(override val name: String) : Promotion(), NamedPromotion
