/*
 * A product load either succeeds with product and order strings or fails bare.
 */
package arrow.model

internal sealed class ProductLoadResult {
    data class Success(val products: List<String>, val orders: List<String>) : ProductLoadResult()
    data object Failed : ProductLoadResult() {
        override fun toString(): String {
            return "Failed"
        }
    }
}
