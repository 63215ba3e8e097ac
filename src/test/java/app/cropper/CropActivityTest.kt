package app.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pictures.PhotoOrigin

/**
 * Jobs 9 and 20: the crop screen started by the CROP_IMAGE intent hands the cropped file back to
 * the photo screens in the extras they read (a Uri and the PhotoOrigin), or cancels with a message.
 */
@RunWith(RobolectricTestRunner::class)
class CropActivityTest {

    private fun start(): CropActivity {
        val intent = Intent("net.jalvivia.android.action.CROP_IMAGE")
            .putExtra("profile_capture.crop.extras.picture_uri", "file:///sdcard/picture.jpg")
            .putExtra("profile_capture.crop.extras.picture_origin", "camera")
        return Robolectric.buildActivity(CropActivity::class.java, intent).setup().get()
    }

    private fun crop(activity: CropActivity, uri: Uri? = null, error: Exception? = null) {
        ViewModelProvider(activity)[CropViewModel::class.java]
            .onCropResult(CropImageView.CropResult(null, null, null, uri, error, floatArrayOf(), null, null, 0, 1), PhotoOrigin.CAMERA)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun returnsTheCroppedPictureAndItsOrigin() {
        val activity = start()

        crop(activity, uri = Uri.parse("file:///cache/cropped.jpg"))

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = shadow.resultIntent
        assertEquals(
            Uri.parse("file:///cache/cropped.jpg"),
            result.getParcelableExtra<Uri>("profile_capture.crop.extras.result_picture_uri")
        )
        assertEquals(PhotoOrigin.CAMERA, result.getSerializableExtra("profile_capture.crop.extras.result_picture_origin"))
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun aFailedCropCancelsWithItsMessage() {
        val activity = start()

        crop(activity, error = IllegalStateException("out of memory"))

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        assertEquals("out of memory", shadow.resultIntent.getStringExtra("profile_capture.crop.extras.result_error_message"))
    }
}
