/*
 * Groups the string labels used to track profile screen events into three namespaces: buttons,
 * sections and badges.
 */
package profile

internal object TrackingLabels {

    /**
     * Labels for tappable profile buttons. Changing a value changes the label sent wherever that
     * constant is used.
     */
    object ProfileButtonEvents {
        const val KEBAB = "Kebab"
        const val ZOOM = "Zoom"
        const val PREMIUM = "Premium"
        const val SEE_MORE = "SeeMore"
        const val TABS = "Tabs"
        const val INTERACTIONS = "Interactions"
        const val BADGE_CALL = "BadgeCall"
    }
    /**
     * Values mix suffixed and unsuffixed forms, so copy each value exactly rather than deriving it
     * from the constant name.
     */
    object ProfileSectionEvents {
        const val REPORT_PROFILE = "Report_profile"
        const val MAIN_PHOTO = "MainPhoto_profile"
        const val PROFILE = "Profile"
        const val COMMON_POINTS = "CommonPoints_profile"
        const val LOOKING_FOR = "LookingFor_profile"
        const val IAM = "Iam_profile"
        const val REFLIST = "Reflist_profile"
        const val RIGHT_SLIDER = "Right_Slider"
        const val RIGHT_BUTTON_SLIDER = "Right_Button_Slider"
        const val LEFT_SLIDER = "Left_Slider"
        const val GALLERY = "Gallery"
        const val MESSAGE = "Message"
    }
    /**
     * TAP is a generic action label, while the two display labels are lower snake case strings
     * naming the video and audio badge displays.
     */
    object BadgeEvents {
        const val TAP = "Tap"
        const val BADGE_VIDEO_DISPLAY = "profile_badgevideo_display"
        const val BADGE_AUDIO_DISPLAY = "profile_badgeaudio_display"
    }

}
