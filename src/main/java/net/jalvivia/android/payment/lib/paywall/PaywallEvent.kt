/*
 * Screen events: either nothing pending, or a URI waiting to be opened.
 */
package net.jalvivia.android.payment.lib.paywall

import android.net.Uri

sealed class PaywallEvent {
    data object Nothing : PaywallEvent()
    data class Url(val url: Uri) : PaywallEvent()
}
