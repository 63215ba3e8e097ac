package app.cropper

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.crop.ImageSaver
import com.canhub.cropper.CropImageView
import java.io.File
import java.net.URI
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pictures.PhotoOrigin

/**
 * Crop the picture before upload: a crop result becomes either the cropped file's
 * path with its origin, or an error message.
 */
@RunWith(RobolectricTestRunner::class)
class CropViewModelTest {

    private val directory: File = Files.createTempDirectory("crop").toFile()
    private val viewModel = CropViewModel(ImageSaver(), directory)

    private fun result(bitmap: Bitmap? = null, uri: Uri? = null, error: Exception? = null) =
        CropImageView.CropResult(null, null, bitmap, uri, error, floatArrayOf(), null, null, 0, 1)

    private fun crop(result: CropImageView.CropResult, origin: PhotoOrigin) {
        viewModel.onCropResult(result, origin)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCropErrorGivesItsMessageAndNoImage() {
        crop(result(error = IllegalStateException("decode failed")), PhotoOrigin.CAMERA)

        assertEquals("decode failed", viewModel.errorMessage.value)
        assertNull(viewModel.croppedImage.value)
    }

    @Test
    fun aUriResultGivesItsPathAndKeepsTheOrigin() {
        crop(result(uri = Uri.parse("file:///cache/cropped.jpg")), PhotoOrigin.LIBRARY)

        assertEquals(CroppedImage("/cache/cropped.jpg", PhotoOrigin.LIBRARY), viewModel.croppedImage.value)
        assertNull(viewModel.errorMessage.value)
    }

    @Test
    fun aBitmapResultIsSavedAsAJpegInTheImageDirectory() {
        crop(result(bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)), PhotoOrigin.CAMERA)

        val image = viewModel.croppedImage.value!!
        // Saved bitmaps are reported as a file: URI string.
        val file = File(URI(image.path!!))
        assertEquals(directory, file.parentFile)
        assertTrue(file.name.startsWith("tmp_cropped_picture_") && file.name.endsWith(".jpg"))
        assertTrue(file.length() > 0)
        assertEquals(PhotoOrigin.CAMERA, image.pictureOrigin)
    }
}
