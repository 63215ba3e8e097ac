/*
 * The result of a redirect: either none, or a pair of redirect and success strings.
 */
package payment.webview

sealed class RedirectResult {
    object RedirectNone : RedirectResult()
    data class RedirectSuccess(val redirect: String, val success: String) : RedirectResult()
}
