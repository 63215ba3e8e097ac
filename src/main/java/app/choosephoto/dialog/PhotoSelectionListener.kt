/*
 * Reports a tapped photo with its set-as-main flag, or an add-photo tap.
 */
package app.choosephoto.dialog

interface PhotoSelectionListener {
    fun onItemClick(photoId: String, settableAsMain: Boolean)
    fun onAddPhotoClick()
}
