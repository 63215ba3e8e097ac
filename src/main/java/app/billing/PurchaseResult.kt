/*
 * Purchase outcomes: only Success requires a product id and token; the other cases default the id
 * to null.
 */
package app.billing

sealed class PurchaseResult {

    data class Success(val productId: String, val token: String) : PurchaseResult()
    data class Canceled(val productId: String? = null) : PurchaseResult()
    data class GeneralError(val productId: String? = null) : PurchaseResult()
    data class ProductNotFoundError(val productId: String? = null) : PurchaseResult()
}
