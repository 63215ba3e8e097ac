/*
 * The outcome of a store flow: a purchase always carries product ids and a token, while error and
 * cancel may carry null product ids.
 */
package payment.webview

sealed class StoreResult {
    data class Purchase(val productsId: List<String>, val token: String): StoreResult()

    data class Error(val productsId: List<String>?): StoreResult()

    data class Cancel(val productsId: List<String>?): StoreResult()
}
