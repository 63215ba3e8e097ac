package promodomain

/**
 * Chooses the product to promote and shows it.
 */
interface PromoInteractor {
    fun load()
}
