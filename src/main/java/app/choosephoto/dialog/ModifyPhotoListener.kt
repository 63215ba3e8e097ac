/*
 * Actions from the modify-photo sheet, each receiving the photo id.
 */
package app.choosephoto.dialog

interface ModifyPhotoListener {
    fun onSetAsMain(photoId: String)
    fun onDeletePhoto(photoId: String)
}
