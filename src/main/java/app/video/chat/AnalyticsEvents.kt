/*
 * Holds analytics identifiers as constants: one screen name for the room screen and tap and
 * display event names for the live room chat, its contextual menu and its like notifications.
 * Nothing here runs code; callers read these values when they report events.
 */
package app.video.chat

object AnalyticsEvents {

    object RoomScreens {
        const val screenName = "CylaRa"
    }

    /**
     * Every chat event name starts with the CylaRa prefix, the same value as the screen name.
     */
    object ChatEvents {
        const val chatCloseTapEvent = "CylaRa_LiveRoomChatClose_Tap"
        const val chatOpenTapEvent = "CylaRa_LiveRoomChatOpen_Tap"
        const val chatEmptyDisplayEvent = "CylaRa_LiveRoomChatEmpty_Display"
        const val chatMessageTapEvent = "CylaRa_LiveRoomChatMessage_Tap"
        const val chatContextualSeeProfileTapEvent = "CylaRa_ChatContextualMenuSeeProfile_Tap"
        const val chatContextualOneToOneTapEvent =
            "CylaRa_ChatContextualMenuConversationOneToOne_Tap"
        const val chatLikeUserSubDisplayEvent = "CylaRa_LiveRoomChatNotifLikeUserSub_Display"
        const val chatLikeUserRegDisplayEvent = "CylaRa_LiveRoomChatNotifLikeUserReg_Display"
        /**
         * The like notification has two separate button tap events, each with its own name.
         */
        const val chatLikeVisitProfileTapEvent =
            "CylaRa_LiveRoomChatNotifLikeButtonVisitProfile_Tap"
        const val chatLikeListLikeTapEvent = "CylaRa_LiveRoomChatNotifLikeButtonListLike_Tap"
    }
}
