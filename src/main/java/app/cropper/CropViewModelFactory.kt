/*
 * Creates CropViewModel with a fresh ImageSaver and the given directory.
 */
package app.cropper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crop.ImageSaver
import java.io.File

class CropViewModelFactory(private val directory: File) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // Any other class throws, so this factory serves only CropViewModel.
        CropViewModel::class.java -> CropViewModel(ImageSaver(), directory) as T

        else -> throw IllegalArgumentException("Unexpected model class $modelClass")
    }
}
