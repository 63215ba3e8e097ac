/*
 * Groups constant analytics event names into nested objects by topic: profile taps and displays,
 * interactions, and message and favourite events.
 */
package profile.interactions2

object TrackingEvents {
    object ProfileTapEvents{
        const val TAP = "Tap"
        const val PROFILE_DISPLAY = "CTAProfil_Display"
        const val GALLERY_DISPLAY = "CTAProfilGalerie_Display"
        const val PROFILE_TAP = "CTAProfil_Tap"
        const val FULL_CTA_TAP = "SelectionProfilFullCTA_Tap"
        const val GALLERY_TAP = "CTAProfilGalerie_Tap"
    }
    object InteractionsTapEvents{
        const val INTERACTIONS = "Interactions"
        const val SUPER_MESSAGE = "GalbeZa"
    }
    /**
     * The message and favourite names each come in profile-full, gallery and ref-list variants.
     */
    object MessageTapEvents{
        const val MAIL = "mail"
        const val USER_INTERACTION = "USER_INTERACTION"
        const val MESSAGE_PROFILE_FULL = "Message_ProfileFull"
        const val MESSAGE_GALLERY = "Message_Gallery"
        const val MESSAGE_REFLIST = "Message_Reflist"
        const val FAV_PROFILE_FULL = "Fav_ProfileFull"
        const val FAV_GALLERY = "Fav_Gallery"
        const val FAV_REFLIST = "Fav_Reflist"
    }
}
