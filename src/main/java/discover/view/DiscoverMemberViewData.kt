/*
 * Read-only member values with equality by content; only imageUrl may be null.
 */
package discover.view

data class DiscoverMemberViewData(
    val aboId: String,
    val nickname: String,
    val cityAge: String,
    val imageUrl: String?,
    val isOnline: Boolean,
    val placeholder: Int,
    val isAnonymous: Boolean
)
