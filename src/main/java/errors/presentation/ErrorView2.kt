package errors.presentation

/**
 * Error states a presenter may push; each call replaces what the screen shows.
 */
interface ErrorView2  {

    fun showNetworkError()
    fun showRetry()
    fun showError()
    fun closeWithSuccess()

}
