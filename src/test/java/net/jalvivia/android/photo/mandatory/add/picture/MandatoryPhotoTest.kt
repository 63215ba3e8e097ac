package net.jalvivia.android.photo.mandatory.add.picture

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.endpoints.ConfigurationsApi
import api.response.ApiFactory
import app.config.RemoteConfigHelper
import app.configuration.remote.ConfigurationFetcher
import app.configuration.remote.RemoteConfigSyncImpl
import app.media.permission.MediaPermission
import app.navigation.AppRouter
import jalvinix.AddPictureDialogFragment
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.choosephoto.service.UploadPictureService
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pictures.PhotoOrigin
import remoteconfig.RemoteConfigProvider
import remoteconfig.RemoteConfigStore
import java.io.File

/**
 * Add the mandatory profile photo: the screen opened by its action picks a gallery picture,
 * has it cropped, checks and compresses it, uploads it through the upload service to /pictures,
 * then leaves for the main screen. A member whom the backend marks is sent to it when the app starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MandatoryPhotoTest {

    private val app get() = AppStart.app

    private fun idleUntil(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)

    /** Signs in, opens the screen from its action and goes through the gallery and the crop with a picture of this size. */
    private fun addPicture(width: Int, height: Int): FragmentActivity {
        LoggedIn.loginThroughApi("hugo@example.org", "hugo-pass")
        // The splash's configuration step (upload_photo: min_definition, max_filesize).
        val remoteConfig = ServiceLocator.get(RemoteConfigProvider::class.java)
        ConfigurationFetcher(
            ServiceLocator.get(ApiFactory::class.java).create(ConfigurationsApi::class.java),
            ServiceLocator.get(RemoteConfigHelper::class.java),
            RemoteConfigSyncImpl(remoteConfig, remoteConfig as RemoteConfigStore, { emptySet() }, { emptySet() }),
            { throw it },
            { true }
        )()
        // A gallery app, and the media permission already given.
        val gallery = ComponentName("gallery.app", "gallery.app.Pick")
        shadowOf(app.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(app.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_PICK, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app).grantPermissions(MediaPermission.permission)
        val picture = File(app.cacheDir, "portrait.jpg").apply {
            outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        val activity = AppStart.start(Intent("net.jalvivia.android.PHOTO_MANDATORY")) as FragmentActivity
        activity.findViewById<View>(R.id.add_photo_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AddPictureDialogFragment>().single()
        LoggedIn.tapText(dialog.requireView(), activity.getString(R.string.profile_capture_add_photo))
        val screen = shadowOf(activity)
        val pick = screen.nextStartedActivityForResult
        assertEquals(JalviNixActivity.GALLERY_PICK_REQUEST, pick.requestCode)
        screen.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = screen.nextStartedActivityForResult
        assertEquals("app.cropper.CropActivity", AppStart.resolve(crop.intent))
        // The crop screen's answer.
        screen.receiveResult(crop.intent, Activity.RESULT_OK, Intent()
            .putExtra("profile_capture.crop.extras.result_picture_uri", Uri.fromFile(picture))
            .putExtra("profile_capture.crop.extras.result_picture_origin", PhotoOrigin.LIBRARY))
        return activity
    }

    /** A member without a photo whom the backend marks (is_photo_mandatory_eligible) is sent to this screen when the app starts on discover. */
    @Test
    fun aMarkedMemberWithoutPhotoIsAskedForOneWhenTheAppStarts() {
        LoggedIn.member("hugo@example.org").documents["is_photo_mandatory_eligible"] = true
        LoggedIn.start("hugo@example.org", "hugo-pass")
        LoggedIn.openMain(LoggedIn.router.mainNavigation.createMainIntentFor(null, null))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(JalviNixActivity::class.java.name, AppStart.resolve(shadowOf(app).nextStartedActivity))
        LoggedIn.close()
    }

    @Test
    fun theCroppedGalleryPictureIsUploadedAndTheScreenLeavesForTheMainScreen() {
        val photos = BackendApplication.backend.state.members.values.first { it.email == "hugo@example.org" }.photos
        val photosBefore = photos.size

        val activity = addPicture(480, 640)
        var upload: Intent? = null
        idleUntil { shadowOf(app).nextStartedService?.also { upload = it } != null }
        val service = Robolectric.buildIntentService(UploadPictureService::class.java, upload).create().get()
        UploadPictureService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, upload)
        idleUntil { activity.isFinishing }

        assertEquals(photosBefore + 1, photos.size)
        assertEquals("portrait", photos.last().type)
        assertTrue(activity.isFinishing)
        assertEquals(
            AppStart.resolve(ServiceLocator.get(AppRouter::class.java).mainNavigation.createMainIntent()),
            AppStart.resolve(shadowOf(app).nextStartedActivity)
        )
    }

    @Test
    fun aPictureUnderTheMinimumDefinitionIsRefusedWithoutUpload() {
        val activity = addPicture(300, 640)
        val message = activity.getString(R.string.error_minSize_description).format(360, 360)
        idleUntil { message in AppStart.texts(activity) }

        assertTrue(AppStart.texts(activity).toString(), message in AppStart.texts(activity))
        assertEquals(null, shadowOf(app).nextStartedService)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theAccountSettingsButtonOpensTheSettingsHome() {
        LoggedIn.loginThroughApi("hugo@example.org", "hugo-pass")
        val activity = AppStart.start(Intent("net.jalvivia.android.PHOTO_MANDATORY"))
        activity.findViewById<View>(R.id.account_settings_button).performClick()
        assertEquals("/account", shadowOf(activity).nextStartedActivity.data?.path)
    }

    /** The sheet's second button, by its word, goes to the camera: the screen asks for the camera permission. */
    @Test
    fun theSheetsTakeAPhotoButtonAsksForTheCamera() {
        LoggedIn.loginThroughApi("hugo@example.org", "hugo-pass")
        val activity = AppStart.start(Intent("net.jalvivia.android.PHOTO_MANDATORY")) as FragmentActivity
        activity.findViewById<View>(R.id.add_photo_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AddPictureDialogFragment>().single()
        LoggedIn.tapText(dialog.requireView(), activity.getString(R.string.layouts_add_picture_camera))
        assertEquals(listOf(android.Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // Its close button, with its word, tapped as a finger does, closes it.
        val close = dialog.requireView().findViewById<android.widget.ImageButton>(R.id.close_button)
        assertTrue(close.drawable != null)
        LoggedIn.finger(close)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AddPictureDialogFragment })
    }

    /** While the upload service reports the upload under way, the screen shows its progress. */
    @Test
    fun theUploadInProgressShowsItsProgress() {
        LoggedIn.loginThroughApi("hugo@example.org", "hugo-pass")
        val activity = AppStart.start(Intent("net.jalvivia.android.PHOTO_MANDATORY"))
        val progress = activity.findViewById<View>(R.id.upload_progress)
        // The group gives its referenced views its visibility when the screen is laid out.
        fun laidOut() = activity.window.decorView.run { requestLayout(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        laidOut()
        assertFalse(progress.isShown)
        activity.sendBroadcast(Intent("CameraPictureController.UPLOAD_START"))
        laidOut()
        assertTrue(progress.isShown)
    }
}
