/*
 * Callbacks the add-picture dialog expects from its host activity.
 */
package jalvinix

interface PictureDialogListener {
    fun onCameraRequested()
    fun onAddPictureRequested()
}
