/*
 * Contract for turning a pictures entity into the parcelable view state shown on screen.
 */
package app.profile.picture

import profile.pictures.ProfilePicturesEntity

interface ProfilePicturesFormatter {

    fun format ( entity: ProfilePicturesEntity ) : ProfilePicturesViewState

}
