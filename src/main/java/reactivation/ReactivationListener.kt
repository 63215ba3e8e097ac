package reactivation

/**
 * Told how a pass reactivation started from a list ended.
 */
interface ReactivationListener {

    fun onReactivated()

    fun onReactivationError(error: Throwable) {}
}
