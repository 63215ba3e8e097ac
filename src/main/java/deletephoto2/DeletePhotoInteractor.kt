/*
 * Contract for deleting a photo by id, with or without pre-deletion checks.
 */
package deletephoto2

interface DeletePhotoInteractor {

    fun deletePhoto(id: String)

    fun deletePhotoChecked(id: String)

}
