/*
 * Holds analytics string constants: screen names, event names and wording labels that are passed
 * to the event tracker. Most event names are built from Screens.CALL_ONE_ONE plus a suffix, so
 * renaming that screen value renames all of them. The two badge-call events spell their
 * "badgeCall" prefix literally and do not follow Screens.BADGE_CALL.
 */
package call.activation.ui

object CallConsentTracking {
    object Screens {
        const val CALL_ONE_ONE = "CallOneOne"
        const val BADGE_CALL = "BadgeCall"
    }

    object Events {
        /**
         * These templates reference only const vals, so each result is still a compile-time
         * constant; for example, this one is "CallOneOne_modaleActivation_display".
         */
        const val MODALE_ACTIVATION_DISPLAY = "${Screens.CALL_ONE_ONE}_modaleActivation_display"
        const val MODALE_ACTIVATION_TAP = "${Screens.CALL_ONE_ONE}_modaleActivation_tap"
        const val MODALE_SUCCESS_DISPLAY = "${Screens.CALL_ONE_ONE}_modaleSuccess_display"
        const val TOASTER_USER_ACCEPTED_CALL_DISPLAY = "${Screens.CALL_ONE_ONE}_toasterUserAcceptedCall_display"
        const val TOASTER_USER_ACCEPTED_CALL_TAP = "${Screens.CALL_ONE_ONE}_toasterUserAcceptedCall_tap"
        const val MODALE_CANNOT_CALL_ONLY_ME_ACCEPTED_CALL_DISPLAY = "${Screens.CALL_ONE_ONE}_modaleCannotCallOnlyMeAcceptedCall_display"
        const val MODALE_MIC_ACCESS_DISPLAY = "${Screens.CALL_ONE_ONE}_modaleMicAccess_display"
        const val MODALE_MIC_ACCESS_AUTHORIZE_CTA_CLICK = "${Screens.CALL_ONE_ONE}_modaleMicAccessAuthorizeCTA_click"
        const val MODALE_MIC_ACCESS_NOT_NOW_CTA_CLICK = "${Screens.CALL_ONE_ONE}_modaleMicAccessNotNowCTA_click"
        const val MODALE_CAM_ACCESS_DISPLAY = "${Screens.CALL_ONE_ONE}_modaleCamAccess_display"
        const val MODALE_CAM_ACCESS_AUTHORIZE_CTA_CLICK = "${Screens.CALL_ONE_ONE}_modaleCamAccessAuthorizeCTA_click"
        const val MODALE_CAM_ACCESS_NOT_NOW_CTA_CLICK = "${Screens.CALL_ONE_ONE}_modaleCamAccessNotNowCTA_click"
        const val MODALE_MODIFY_ACCESS_DISPLAY = "${Screens.CALL_ONE_ONE}_modaleModifyAccess_display"
        const val MODALE_FLOW_END_DISPLAY = "${Screens.CALL_ONE_ONE}_modaleFlowEnd_display"
        const val MODALE_RECEIVER_OFFLINE_DISPLAY = "${Screens.CALL_ONE_ONE}_modaleReceiverOffline_display"
        /**
         * The lowercase "badgeCall" here differs from Screens.BADGE_CALL ("BadgeCall"), which is
         * sent as the screen alongside these two events.
         */
        const val BADGE_CALL_MODALE_END_CALL_DISPLAY = "badgeCall_modaleEndCall_display"
        const val BADGE_CALL_MODALE_END_CALL_EDIT_PROFILE_TAP = "badgeCall_modaleEndCallEditProfile_tap"
    }

    object Wordings {
        const val WORDING_1 = "Wording1"
        const val WORDING_2 = "Wording2"
        const val WORDING_3 = "Wording3"
        const val WORDING_4 = "Wording4"
    }
}
