/*
 * Groups analytics event-name strings into AddPhotoEvents, IxleNorEvents and EditPhotoEvents.
 * Because they are const val, their values are inlined wherever they are referenced.
 */
package photo

object PhotoAnalytics {

    object AddPhotoEvents {
        const val ADD_PHOTO = "add_photo"
        const val ADD_PHOTO_NEVER_AGAIN = "AddPhoto_Neveraskagain"
        const val CROP = "Crop"
    }

    object IxleNorEvents {
        const val PROFILE_CAPTURE = "IxleNor"
        const val LAYER = "Layer"
        const val PHOTOS_UPLOAD = "PHOTOS_UPLOAD_Q12018"
    }

    object EditPhotoEvents {
        const val CLICK = "Click"
        const val SET_AS_MAIN = "SetAsMain_tap_Q12018"
        const val DELETE_PHOTO = "DeletePhoto_tap_Q12018"
        const val CROP_SCREEN = "EditPhoto_Crop"
    }
}
