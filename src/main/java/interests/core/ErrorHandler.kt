package interests.core

/**
 * Receives the failure of a load so the caller can reset its state.
 */
interface ErrorHandler {
    fun handleError(throwable: Throwable)
}
