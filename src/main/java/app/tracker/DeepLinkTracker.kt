/*
 * Contract for recording deep link URIs and timing values, plus a flush call.
 */
package app.tracker

import android.net.Uri

interface DeepLinkTracker {
    fun trackDeepLink(uri: Uri)
    fun trackTiming(time: Double, category: String, variable: String, label: String)
    fun flush()
}
