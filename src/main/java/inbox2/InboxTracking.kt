/*
 * Collects the string constants for inbox analytics, grouped as event names, thread tags, feature
 * tags and a screen tag. As const vals they are inlined at call sites at compile time. Several
 * groups share values with each other and with InboxLabels, so a report cannot tell those names
 * apart.
 */
package inbox2

internal object InboxTracking {
    /**
     * Top-level screen name, kept outside the nested groups.
     */
    const val INBOX = "Inbox"
    object TrackingEvents {
        //CyberHarassment Card_Events
        const val CYBER_HARASSMENT_CARD_DISPLAY = "Cyber_harassment_card_display"
        const val CYBER_HARASSMENT_CARD_CTA_TAP = "Cyber_harassment_card_cta_tap"
        const val CYBER_HARASSMENT_REPORT_CTA_TAP = "Cyber_harassment_report_cta_tap"
        const val CYBER_HARASSMENT_CLOSE_TAP = "Cyber_harassment_close_tap"


        // Events
        const val SENT_REQUESTS_BLOCK_CLICK = "Sent_Requests_Block_Click"
        const val SENT_REQUESTS_SECTION_DISPLAY = "Sent_Requests_Section_Display"
        /**
         * Same strings as InboxLabels.DisplayLabels.SO_DISPLAY and SO_CLICKED; editing one copy
         * does not change the other.
         */
        const val SO_DISPLAY = "SO_Display"
        const val SO_CLICKED = "SO_Clicked"
        const val MAIL_INIT_INTERESTS = "Mail_Init_Interests"
        const val MAIL_INIT_MM_DISPLAY = "Mail_Init_MM_Display"
        const val CLICK = "Click"
        const val SEND_MESSAGE = "Send_Message"
        const val EMPTY_INBOX_CTA_CLICK = "click_empty_inbox_cta"
        const val AUDIO_CALL_ACTIVATED_ONLINE_CLICK = "click_audio_call_activated_online"
        const val AUDIO_CALL_ACTIVATED_OFFLINE_CLICK = "click_audio_call_activated_offline"
        const val AUDIO_CALL_NOT_ACTIVATED_CLICK = "click_audio_call_not_activated"
        const val VIDEO_CALL_ACTIVATED_ONLINE_CLICK = "click_video_call_activated_online"
        const val VIDEO_CALL_ACTIVATED_OFFLINE_CLICK = "click_video_call_activated_offline"
        const val VIDEO_CALL_NOT_ACTIVATED_CLICK = "click_video_call_not_activated"
        const val DISPLAY = "Display"
        /**
         * Holds the same string as CLICK, so events sent under either name look identical in
         * reports.
         */
        const val CLICK_EVENT = "Click"
        const val CONTACT_FILTER_ICON_BLACK_DISPLAY = "contact_filter_icon_black_inbox_display"
        const val CONTACT_FILTER_ICON_BLACK_TAP = "contact_filter_icon_black_inbox_tap"
        const val CONTACT_FILTER_ICON_PINK_DISPLAY = "contact_filter_icon_pink_inbox_display"
        const val CONTACT_FILTER_ICON_PINK_TAP = "contact_filter_icon_pink_inbox_tap"
        const val EMPTY_INBOX_REG_NEW_DEAL_CTA_CLICK = "click_empty_inbox_Reg_NewDeal_cta"
        const val SEND = "Send"
        const val CONVERSATION_INTERMEDIATE_TAP = "ConversationDetailScreen_intermediate_tap"
        const val COACHMARK_INBOX_DISPLAY = "coachmark_inbox_display"
    }

    /**
     * SO_INBOX and CONTACT_FILTER here match the values in InboxLabels.SourceLabels.
     */
    object ThreadTags {
        // Thread tags
        const val SO_INBOX = "SO_Inbox"
        /**
         * The value contains a space, unlike most tags here, which use underscores; reports match
         * on the exact string.
         */
        const val THREAD_MUTUAL_MATCH = "Thread Mutual Match"
        const val VIDEO_CALL = "Video_Call"
        const val AUDIO_CALL = "Audio_Call"
        const val ZEN = "Zen"
        const val CONTACT_FILTER = "contact_filter"
        const val USER_INTERACTION = "USER_INTERACTION"
        const val INTERMEDIATE_PAGE = "intermediate_page"
        const val CYBER_HARASSMENT = "Cyber_harassment"
    }

    object FeatureTags {
        // Feature tags
        const val CLICK_BLOCK = "Click_block"
        const val DISPLAY_SECTION = "Display_Section"
        const val ZEN_REQUEST = "Zen_Request"
        const val INTERESTS_DISPLAY = "Interests_Display"
        const val INTERESTS_EMPTY_DISPLAY = "Interests_Empty_Display"
        /**
         * Same string as TrackingEvents.MAIL_INIT_MM_DISPLAY, so it reads the same whether sent as
         * an event or as a feature tag.
         */
        const val MAIL_INIT_MM_DISPLAY = "Mail_Init_MM_Display"
        const val THREAD_VIDEO = "Thread Vide"
        const val CTA_LETS_GO = "cta_lets_go"
        const val SETTING_CONTACT_FILTER = "setting_contact_filter_inbox"
        const val PROMO_INBOX = "promo_inbox"
        const val ELIGIBLE_TO_FEATURE = "eligible_to_feature"
        const val HAS_RIGHTS_TO_FEATURE = "has_rights_to_feature"
        /**
         * Holds the same value as CTA_LETS_GO.
         */
        const val CTA_LETS_GO_ALT = "cta_lets_go"
        const val MAIL = "mail"
        const val HARASSED_USER_CONVERSATION = "harassed_user_conversation"
        const val HARASSED_USER_INVITATION = "harassed_user_invitation"
        const val HARASSING_USER = "harassing_user"
    }
    /**
     * Screen name tag, kept apart from the thread and feature groups.
     */
    object ConversationTags {
        // Ecran tags
        const val CONVERSATION_DETAIL_SCREEN = "ConversationDetailScreen"
    }
}
