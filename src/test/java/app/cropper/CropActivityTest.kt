package app.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageView
import java.io.File
import java.time.Duration
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import pictures.PhotoOrigin

/**
 * The crop screen started by the CROP_IMAGE intent hands the cropped file back to
 * the photo screens in the extras they read (a Uri and the PhotoOrigin), or cancels with a message.
 */
@RunWith(RobolectricTestRunner::class)
class CropActivityTest {

    private fun open(picture: String = "file:///sdcard/picture.jpg"): ActivityController<CropActivity> {
        val intent = Intent("net.jalvivia.android.action.CROP_IMAGE")
            .putExtra("profile_capture.crop.extras.picture_uri", picture)
            .putExtra("profile_capture.crop.extras.picture_origin", "camera")
        return Robolectric.buildActivity(CropActivity::class.java, intent).setup()
    }

    private fun start(): CropActivity = open().get()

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

    /** After a rotation the crop view shows the picture again, for the member to crop and validate. */
    @Test
    fun thePictureIsShownAgainAfterARotation() {
        // The device's largest GL texture, which the crop view asks EGL for: here EGL is native code the JVM lacks.
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 2048)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picture.jpg")
        picture.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val controller = open(Uri.fromFile(picture).toString())
        val cropView = { (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as CropImageView }
        LoggedIn.waitFor("the picture is not shown", Duration.ofMillis(100)) { cropView().imageUri == Uri.fromFile(picture) }

        controller.recreate()
        LoggedIn.waitFor("the picture is not shown after the rotation", Duration.ofMillis(100)) { cropView().imageUri == Uri.fromFile(picture) }
    }
}
