package passbreaker

/** Told what became of a reactivation started from the pass breaker row of a list. */
interface PassBreakerListener {
    fun onReactivated()
    fun onReactivationError(error: Throwable)
    fun onError(error: Throwable)
}
