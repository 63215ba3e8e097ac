/*
 * Holds event names as string constants grouped in nested objects for tap, interaction and profile
 * events. Each is a const val, so it is inlined at compile time and can be used in annotations or
 * when branches; any code matching on these strings breaks if a value is respelled.
 */
package app.events4

object EventNames {

    object TapEvent {
        const val TAP_NAME = "Tap"
    }

    object InteractionEvents {
        const val KEBAB = "Kebab"
        const val SEE_LESS = "SeeLess"
        const val SEE_MORE = "SeeMore"
        const val ZOOM = "Zoom"
        const val INTERACTIONS = "Interactions"
        const val TABS = "Tabs"
    }

    object ProfileEvents {
        /**
         * Most names here end in the "_ProfileFull" suffix, but the slider and gallery names below
         * do not.
         */
        const val REPORT_PROFILE_FULL =  "Report_ProfileFull"
        const val PROFILE_SWIPE_PROFILE_FULL =  "ProfileSwipe_ProfileFull"
        const val PHOTOS_FULL_PROFILE_FULL =  "PhotosFull_ProfileFull"
        const val FLASH_PROFILE_FULL =  "Flash_ProfileFull"
        const val LOOKING_FOR_PROFILE_FULL =  "LookingFor_ProfileFull"
        const val REFLIST_PROFILE_FULL =  "Reflist_ProfileFull"
        const val RIGHT_SLIDER =  "Right_Slider"
        const val RIGHT_BUTTON_SLIDER =  "Right_Button_Slider"
        const val LEFT_GALLERY_SLIDER =  "Left_Gallery_Slider"
        const val GALLERY =  "Gallery"
    }

}
