/*
 * Entry point for requesting the profile picture gallery of an aboId.
 */
package profile.edit

interface ProfileGalleryAction {
    fun requestGallery(aboId : String)
}
