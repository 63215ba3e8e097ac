/*
 * Sealed row types for the merged inbox list, each wrapping the view data one row needs.
 */
package inbox.view

import app.payment.PromoViewData
import reactivation.ReactivationViewData

sealed interface InboxItem {
    data class GarleTia(val data: PromoViewData) : InboxItem
    data class ReactivationBreaker(val data: ReactivationViewData) : InboxItem
    data class Thread(val data: InboxThreadViewData) : InboxItem
}
