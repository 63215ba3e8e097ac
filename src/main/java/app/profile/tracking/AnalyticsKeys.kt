/*
 * Groups fixed string keys for profile screens, profile sections, photo uploads and thematic
 * announce editing into nested constant objects, so every caller uses the same spelling.
 */
package app.profile.tracking

object AnalyticsKeys {
    object ProfileScreenKeys {
        const val myProfileScreen = "MyProfileScreen"
        const val profileEdit = "profile_edit"
    }

    object ProfileSectionKeys {
        const val aboutMe = "about_me"
        const val essay = "essay"
        const val thematic = "thematic"
        const val whoISearch = "who_i_search"
    }

    const val photoUploadMainPhotos = "Photo_upload_mainphotos"
    const val photoUploadCta = "Photo_upload_cta"

    const val editThematicAnnounces = "Edit_thematic_announces"

}
