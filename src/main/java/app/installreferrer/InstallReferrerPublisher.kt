/*
 * Single-method interface that passes an install referrer onward; a lambda can implement it.
 */
package app.installreferrer

internal fun interface InstallReferrerPublisher {
    fun publish(installReferrer: String)
}
