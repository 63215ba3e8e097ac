package payment.webview

sealed class RedirectResult {
    object RedirectNone : RedirectResult()
    data class Success(val base: String, val redirect: String) : RedirectResult()
}
