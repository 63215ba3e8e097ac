/*
 * Holds string constants grouped into three nested objects for tap, interaction and report names.
 * Every value is a compile-time const, so each use inlines the literal and no instance is needed.
 */
package app.member.deactivation

internal object EventNames {
    internal object TapEvents {
        const val TAP = "Tap"
    }

    internal object InteractionEvents {
        const val KEBAB = "Kebab"
        const val SEE_LESS = "SeeLess"
        const val SEE_MORE = "SeeMore"
        const val ZOOM = "Zoom"
        const val INTERACTIONS = "Interactions"
        const val TABS = "Tabs"
    }

    /**
     * Most values here join a source name to the suffix _ProfileFull with an underscore, while the
     * last four name slider and gallery positions without that suffix.
     */
    internal object ReportEvents {
        const val REPORT_PROFILE_FULL =
            "Report_ProfileFull"
        const val PROFILE_SWIPE_PROFILE_FULL =
            "ProfileSwipe_ProfileFull"
        const val PHOTOS_FULL_PROFILE_FULL =
            "PhotosFull_ProfileFull"
        const val FLASH_PROFILE_FULL =
            "Flash_ProfileFull"
        const val LOOKING_FOR_PROFILE_FULL =
            "LookingFor_ProfileFull"
        const val REFLIST_PROFILE_FULL =
            "Reflist_ProfileFull"
        const val RIGHT_SLIDER =
            "Right_Slider"
        const val RIGHT_BUTTON_SLIDER =
            "Right_Button_Slider"
        const val LEFT_GALLERY_SLIDER =
            "Left_Gallery_Slider"
        const val GALLERY =
            "Gallery"
    }

}
