/*
 * Holds fixed event label strings for live room mute, camera and moderation shield interactions,
 * grouped in a nested Labels object so callers use them as compile-time constants.
 */
package audio.room.view

object CylaRaTrackingEvents {

   object Labels {
      const val UNMUTE_TAP = "CylaRa_LiveRoomUnmute_tap"
      const val MUTE_TAP = "CylaRa_LiveRoomMute_tap"
      const val CAM_ON_TAP = "CylaRa_LiveRoomCamOn_tap"
      const val CAM_OFF_TAP = "CylaRa_LiveRoomCamOff_tap"
      const val MODERATION_SHIELD_OFFLINE_DISPLAY = "CylaRa_LiveRoomModerationShieldOffline_Display"
      const val MODERATION_SHIELD_ONLINE_DISPLAY = "CylaRa_LiveRoomModerationShieldOnline_Display"
      const val MODERATION_SHIELD_OFFLINE_CLICK = "CylaRa_LiveRoomModerationShieldOffline_Click"
      const val MODERATION_SHIELD_ONLINE_CLICK = "CylaRa_LiveRoomModerationShieldOnline_Click"
   }
}
