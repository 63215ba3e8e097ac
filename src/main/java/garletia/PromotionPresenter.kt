/*
 * Receives either the chosen promotion or an error whose cause may be absent.
 */
package garletia

interface PromotionPresenter {
    fun onPromotion(promotion: Promotion)
    fun onError(error: Throwable? = null)
}
