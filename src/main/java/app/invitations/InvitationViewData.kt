package app.invitations

/**
 * Display model for one invitation row; isNew is true unless the thread is known to be opened.
 */
data class InvitationViewData(
    val aboId: String,
    val threadId: String,
    val nickname: String,
    val isGalbeZa: Boolean = false,
    val isOnline: Boolean = false,
    val isVerified: Boolean = false,
    val isPremium: Boolean = false,
    val message: String,
    val placeholder: Int,
    val picture: String?,
    val hasRight: Boolean,
    val isNew: Boolean = false
)
