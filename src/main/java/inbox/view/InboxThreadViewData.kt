/*
 * Immutable row model for one inbox thread, holding the already resolved text, style and color
 * resource ids, icon, end image and flags for display.
 */
package inbox.view

data class InboxThreadViewData(
    val aboId: String,
    val nickname: String,
    val photoUrl: String?,
    val placeholder: Int,
    val message: String,
    val messageTextAppearance: Int,
    val messageTextColor: Int,
    val iconId: Int?,
    val onlineVisibility: Boolean,
    val isAnonymous: Boolean,
    val isEmptyMutual: Boolean,
    val isGalbeZaThread: Boolean,
    val endImage: ThreadEndImage,
    val origin: String,
    val isRead: Boolean,
    val isMutual: Boolean
)
