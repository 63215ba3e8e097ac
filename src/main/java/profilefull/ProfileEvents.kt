/*
 * Groups string labels for profile badge display, photo source and photo action events into nested
 * objects; they hold only compile-time constants, with no state or behavior.
 */
package profilefull

object ProfileEvents {
    object BadgeDisplayEvents {
        const val tap = "Tap"
        const val badgeAudioDisplay = "profile_badgeaudio_display"
        const val badgeVideoDisplay = "profile_badgevideo_display"
    }

    object PhotoSourceEvents {
        const val profileSwipe = "ProfileSwipe_ProfileFull"
        const val mainPhoto = "MainPhoto_ProfileFull"
        const val evbeRex = "EvbeRex_ProfileFull"
    }

    object PhotoActionEvents {
        const val zoom = "Zoom"
        const val seeLess = "SeeLess"
        const val badgeCall = "BadgeCall"
    }
}
