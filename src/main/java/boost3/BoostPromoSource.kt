/*
 * Single entry point that triggers loading and presenting promo content.
 */
package boost3

interface BoostPromoSource {

    fun get()

}
