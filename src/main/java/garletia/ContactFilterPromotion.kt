/*
 * Promotion variant identified only by its name; two are equal when their names match.
 */
package garletia

data class ContactFilterPromotion(override val name: String) : Promotion(), NamedPromotion
