/*
 * Chooses at most one promotion from a list, returning null when there is none.
 */
package garletia

interface PromotionSelector {
    fun select(promotions: List<Promotion>): Promotion?
}
