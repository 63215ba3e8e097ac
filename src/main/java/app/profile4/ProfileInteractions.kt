/*
 * Holds one member's id, nickname and interaction flags; every flag defaults to false.
 */
package app.profile4

data class ProfileInteractions(
    val id: String,
    val nickname: String,
    val isPotentiallyMutual: Boolean = false,
    val isBelleVo: Boolean = false,
    val isFavorited: Boolean = false,
    val isBlockedByMe: Boolean = false,
    val hasBlockedMe: Boolean = false,
    val isMale: Boolean = false
)
