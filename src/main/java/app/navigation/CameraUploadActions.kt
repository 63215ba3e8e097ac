/*
 * Holds three upload action strings. Because they are const vals, they can serve as `when` branch
 * labels.
 */
package app.navigation

object CameraUploadActions {
    const val UPLOAD_START_ACTION :String= "CameraPictureController.UPLOAD_START"
    const val UPLOAD_FINISH_ACTION :String= "CameraPictureController.ACTION_UPLOAD_FINISH"
    const val UPLOAD_ERROR_ACTION :String= "CameraPictureController.UPLOAD_ERROR"
}
