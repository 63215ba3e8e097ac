/*
 * Declares a read-only name shared by the name-carrying promotion variants.
 */
package garletia

interface NamedPromotion {
    val name: String
}
