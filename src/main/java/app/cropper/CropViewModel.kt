/*
 * Turns a crop result into a file path and publishes it through LiveData, or publishes an error
 * message. postValue lets this run off the main thread.
 */
package app.cropper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.crop.ImageSaver
import com.canhub.cropper.CropImageView
import pictures.PhotoOrigin
import java.io.File
import java.io.IOException
import java.util.Date
import logging.Logger

class CropViewModel(private val fileUtils: ImageSaver, private val imageDirectory: File) : ViewModel() {

    val croppedImage = MutableLiveData<CroppedImage>()
    val errorMessage = MutableLiveData<String?>()

    fun onCropResult(cropResult: CropImageView.CropResult, pictureOrigin: PhotoOrigin) {
        val error = cropResult.error
        if (null != error) {
            errorMessage.postValue(error.message)
        } else {
            try {
                var path: String? = null
                val uri = cropResult.uriContent
                // A content URI is used as it is. Otherwise the in-memory bitmap is written to a
                // timestamped JPEG in imageDirectory.
                if (uri != null) {
                    path = uri.path
                } else {
                    val bitmap = cropResult.bitmap
                    if (bitmap != null) {
                        path = fileUtils.saveBitmapAsUri(
                            bitmap,
                            imageDirectory.absolutePath,
                            "tmp_cropped_picture_${Date().time}.jpg"
                        )
                    }
                }
                // With neither a URI nor a bitmap, the path stays null and a CroppedImage is still
                // posted.
                croppedImage.postValue(CroppedImage(path, pictureOrigin))
            } catch (e: IOException) {
                Logger.log(e)
                errorMessage.postValue("Cannot save temp image")
            }
        }
    }
}
