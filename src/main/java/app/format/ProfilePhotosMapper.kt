package app.format

import app.parse.profileref.ProfilePhotosEntity

/**
 * The name the edit-profile presenter uses for this mapper.
 */
typealias ProfilePhotoFormatter = ProfilePhotosMapper

interface ProfilePhotosMapper {
    /**
     * Maps a photo entity to view state, including the overflow label.
     */
    fun format(entity: ProfilePhotosEntity): ProfilePhotosViewState
}
