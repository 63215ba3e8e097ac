/*
 * Holds the tracking string constants for the care report flow, split into three nested groups:
 * event names, the flow name and origin labels. The file has only constants and no logic, so
 * changing a value changes what gets recorded.
 */
package flow.care

object SolraNexTracking {
    /**
     * Most event names follow an action_screen pattern in snake case, with a display, click or
     * select prefix followed by the screen or dialog name.
     */
    object TrackingEvent {
        const val displayCarePreQualification = "display_care_pre_qualification"
        const val displayCareReportDetails = "display_care_report_details"
        const val displayCareThanksBlocked = "display_care_thanks_blocked"
        const val clickClosePreQualification = "click_close_pre_qualification"
        const val clickCloseReportDetails = "click_close_report_details"
        const val clickSendReportDetails = "click_send_report_details"
        const val clickBlockedCareThanksBlocked = "click_blocked_care_thanks_blocked"
        const val clickCloseCareThanksBlocked = "click_close_care_thanks_blocked"
        /**
         * One event for each pre-qualification reason, in the same order as SolraNexReason.
         */
        const val selectImproperBehaviorPreQualification =
            "select_improper_behavior_pre_qualification"
        /**
         * The event names do not copy the enum names, for example WRONG_DESCRIPTION pairs with the
         * dont_match_pic event, so a reason cannot be turned into its event by string matching.
         */
        const val selectHarasserPreQualification = "select_harasser_pre_qualification"
        const val selectMinorPreQualification = "select_minor_pre_qualification"
        const val selectFraudPreQualification = "select_fraud_pre_qualification"
        const val selectDontMatchPicPreQualification = "select_dont_match_pic_pre_qualification"
        const val selectOutsideBrandPreQualification = "select_outside_brand_pre_qualification"
        const val selectOtherReasonPreQualification = "select_other_reason_pre_qualification"
        /**
         * This is the confirm action on the pre-qualification screen and is kept apart from the
         * seven per-reason select events.
         */
        const val clickValidatePreQualification = "click_validate_pre_qualification"

        /**
         * These two use a different, capitalised naming scheme with the flow prefix, unlike the
         * snake case events above.
         */
        const val solraNexReportSuccessDisplay = "SolraNex_ReportSuccess_Display"
        const val solraNexReportSuccessCloseTap = "SolraNex_ReportSuccessClose_Tap"
    }

    object TrackingFlow {
        /**
         * Flow label used to group the care events.
         */
        const val solraNex = "Flow_Care"
    }

    /**
     * Origin labels named after the SolraNexOrigin entries; no code links the two, so a new origin
     * also needs its label added here by hand.
     */
    object TrackingOrigin {
        const val antiCyberHarassment = "Anti_cyber_harassement"
        const val audioCall = "Audio_Call"
        const val blind2DateOneOne = "Blind_2_date_one_one"
        const val blind2DateOneOneAlt = "Blind_2_date_one_one"
        const val blind2DateOneOneChat = "Blind_2_date_one_one_chat"
        const val conversationDetail = "Conversation_detail"
        const val invitation = "Invitation"
        const val liveRoom = "Live_Room"
        const val liveRoomChat = "Live_Room_Chat"
        const val profile = "Profile"
        const val videoCall = "Video_Call"
    }

}
