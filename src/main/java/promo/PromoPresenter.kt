package promo

/**
 * Shows the product promotion of the Me screen: one of the products, or nothing.
 */
interface PromoPresenter {
    fun onError(cause: Throwable)
    fun showHidden()
    fun showBreaker()
    fun showZen()
    fun showPremium()
    fun showPass(hasBundle: Boolean)
}
