package app.profile.tracking

/**
 * Reports either a selected position or a request to add a photo.
 */
interface SelectionListener {
    fun onSelected(position: Int)
    fun onAddPhotoSelected()
}
