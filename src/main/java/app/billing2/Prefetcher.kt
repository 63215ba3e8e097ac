package app.billing2

/**
 * Prepares the payment screens in advance, once the member is connected.
 */
fun interface Prefetcher {
    fun prefetch()
}
