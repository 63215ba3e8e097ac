package app.format

import app.parse.profileref.ProfilePhotosEntity

interface ProfilePhotosMapper {
    /**
     * Maps a photo entity to view state, including the overflow label.
     */
    fun map(entity: ProfilePhotosEntity): ProfilePhotosViewState
}
