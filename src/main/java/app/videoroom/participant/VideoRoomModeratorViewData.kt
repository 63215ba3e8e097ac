/*
 * Holds moderator indicator state: a connection flag, two optional tracking action names and a
 * coach-mark message that callers must always supply.
 */
package app.videoroom.participant

data class VideoRoomModeratorViewData(
    val isConnected: Boolean = false,
    val iconDisplayTrackingAction: String? = null,
    val iconClickTrackingAction: String? = null,
    val coachMarkMessage: String,
)
