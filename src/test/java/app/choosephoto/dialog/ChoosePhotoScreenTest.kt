package app.choosephoto.dialog

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.choosephoto.ItemChoosePhotoBinding
import bindings.screens.ScreenBinding
import backend.Photo
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.choosephoto.service.UploadPictureService
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pictures.PhotoOrigin
import java.io.File
import java.time.Duration

/**
 * Profile photos: the photos link (picture-upload) opens ChoosePhotoFragment in
 * MainActivity; a picture picked from the gallery and cropped is uploaded to the backend, and the
 * grid shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ChoosePhotoScreenTest {

    // The screen keeps its loading view up for a few seconds after each reload.
    private fun idleUntil(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", Duration.ofMillis(100), condition)

    private val state = LoggedIn.state
    private val camille = LoggedIn.member("camille@example.org")

    @After
    fun close() = LoggedIn.close()

    /** Opens the photos link in MainActivity as Camille, once her photo grid is on screen. */
    private fun openPhotos(featureFlips: Map<String, Any> = emptyMap()): Pair<MainActivity, ChoosePhotoFragment> {
        LoggedIn.start()
        if (featureFlips.isNotEmpty()) locator.ServiceLocator.get(remoteconfig.RemoteConfig::class.java).setOverrides("feature-flip", featureFlips)
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.photos())
        idleUntil { LoggedIn.screen(main) is ChoosePhotoFragment }
        val screen = LoggedIn.screen(main) as ChoosePhotoFragment
        idleUntil { ScreenBinding.bind(screen.requireView()).list.childCount > 0 }
        return main to screen
    }

    @Test
    fun aPictureFromTheGalleryIsUploadedAndShown() {
        val (main, screen) = openPhotos()
        val binding = ScreenBinding.bind(screen.requireView())
        val grid = binding.list
        // The first tile shows the main photo with its label once the member has one.
        val mainPhotoShown = { grid.getChildAt(0)?.let { ItemChoosePhotoBinding.bind(it).mainLabel.isShown } == true }
        assertEquals(0, camille.photos.size)
        assertFalse(mainPhotoShown())

        addGallery(main)

        // The add button, with its word, opens the sheet; its gallery entry, by its word, asks the system for a picture.
        assertEquals(main.getString(app.R.string.profile_capture_add_photo), (binding.button.getChildAt(0) as android.widget.TextView).text.toString())
        binding.button.performClick()
        idleUntil { screen.childFragmentManager.fragments.any { it is AddPictureDialogFragment && it.view != null } }
        val sheet = screen.childFragmentManager.fragments.single { it is AddPictureDialogFragment }
        LoggedIn.tapText(sheet.requireView(), main.getString(app.R.string.layouts_add_picture_gallery))
        shadowOf(Looper.getMainLooper()).idle()

        // The gallery hands back an image of the test's own files, the crop screen its cropped copy.
        val image = File(main.filesDir, "picked.jpg")
        image.outputStream().use { Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val pick = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        shadowOf(Looper.getMainLooper()).idle()
        val crop = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, Intent()
            .putExtra("profile_capture.crop.extras.result_picture_uri", Uri.fromFile(image))
            .putExtra("profile_capture.crop.extras.result_picture_origin", PhotoOrigin.LIBRARY))

        // The upload service, as the system starts it.
        idleUntil { shadowOf(main.application).peekNextStartedService() != null }
        val upload = shadowOf(main.application).nextStartedService
        assertEquals(UploadPictureService::class.java.name, upload.component?.className)
        val service = Robolectric.buildIntentService(UploadPictureService::class.java, upload).create().get()
        UploadPictureService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, upload)

        idleUntil { mainPhotoShown() }
        assertEquals(1, camille.photos.size)
        assertTrue(mainPhotoShown())
    }

    /** The phone has a gallery that picks images. */
    private fun addGallery(main: MainActivity) {
        val gallery = ComponentName("org.example.gallery", "org.example.gallery.Pick")
        shadowOf(main.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(main.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_PICK).apply { addDataType("image/*"); addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** A rotation keeps the open add sheet: the add button opens no second one, and the sheet's gallery entry closes it and asks for a picture. */
    @Test
    fun theAddSheetStillWorksAfterARotation() {
        val (opened, before) = openPhotos()
        addGallery(opened)
        ScreenBinding.bind(before.requireView()).button.performClick()
        idleUntil { before.childFragmentManager.fragments.any { it is AddPictureDialogFragment && it.view != null } }

        val main = LoggedIn.recreate(opened)
        val screen = LoggedIn.screen(main) as ChoosePhotoFragment
        ScreenBinding.bind(screen.requireView()).button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheets = screen.childFragmentManager.fragments.filterIsInstance<AddPictureDialogFragment>()
        assertEquals(1, sheets.size)

        LoggedIn.tapText(sheets.single().requireView(), main.getString(app.R.string.layouts_add_picture_gallery))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.childFragmentManager.fragments.none { it is AddPictureDialogFragment })
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.any { it.intent.action == Intent.ACTION_CHOOSER })
    }

    @Test
    fun aSecondPhotoIsDeletedFromItsTile() {
        repeat(2) { camille.photos += Photo("photo-$it", camille.id, "portrait", ByteArray(10), "image/jpeg", state.now()) }
        val (main, screen) = openPhotos()
        // The second tile's sheet, its delete action by its word.
        LoggedIn.tapText(openActions(screen).requireView(), main.getString(app.R.string.profile_audit_delete_photo))

        idleUntil { camille.photos.size == 1 }
        assertEquals(listOf("photo-0"), camille.photos.map { it.id })
    }

    /** The second tile's sheet, by its word, makes that photo the main one, first in the backend's list. */
    @Test
    fun aSecondPhotoIsSetAsTheMainOneFromItsTile() {
        repeat(2) { camille.photos += Photo("photo-$it", camille.id, "portrait", ByteArray(10), "image/jpeg", state.now()) }
        val (main, screen) = openPhotos()
        LoggedIn.tapText(openActions(screen).requireView(), main.getString(app.R.string.profile_audit_set_photo_as_main))

        idleUntil { camille.photos.first().id == "photo-1" }
        assertEquals(listOf("photo-1", "photo-0"), camille.photos.map { it.id })
    }

    /** A member who must keep a photo deleting her only one is warned; the warning's button, by its word, offers to add another. */
    @Test
    fun theOnlyPhotoOfAMemberWhoMustHaveOneIsKeptWithAWarning() {
        camille.documents["is_photo_mandatory_eligible"] = true
        camille.photos += Photo("photo-0", camille.id, "portrait", ByteArray(10), "image/jpeg", state.now())
        val (main, screen) = openPhotos()
        LoggedIn.tapText(openActions(screen, 0).requireView(), main.getString(app.R.string.profile_audit_delete_photo))

        idleUntil { screen.childFragmentManager.fragments.any { it.javaClass.name == "garvivel.WarningDialog" && it.view != null } }
        val warning = screen.childFragmentManager.fragments.single { it.javaClass.name == "garvivel.WarningDialog" }
        LoggedIn.tapText(warning.requireView(), main.getString(app.R.string.profile_capture_add_photo))
        idleUntil { screen.childFragmentManager.fragments.any { it is AddPictureDialogFragment && it.view != null } }
        assertEquals(listOf("photo-0"), camille.photos.map { it.id })
    }

    /** A member whose profile is to verify is offered it by the banner over her photos, with its words; it opens the verification. */
    @Test
    fun theBannerOffersAMemberToVerifyHerProfile() {
        camille.documents["verified_profile_status"] = "todo"
        camille.photos += Photo("photo-0", camille.id, "portrait", ByteArray(10), "image/jpeg", state.now())
        val (main, screen) = openPhotos(mapOf("verified_profile" to true))
        val title = main.getString(app.R.string.profile_audit_verify_banner_title)
        LoggedIn.waitForTexts(main, title)

        LoggedIn.tapText(screen.requireView(), title)
        idleUntil { screen.childFragmentManager.fragments.any { it is bramedor.ui.BrameDorOnboardingContainerFragment } }
    }

    /** Taps the [tile] (the second one unless told) once the grid shows the main photo; gives its sheet of actions. */
    private fun openActions(screen: ChoosePhotoFragment, tile: Int = 1): androidx.fragment.app.Fragment {
        val grid = ScreenBinding.bind(screen.requireView()).list
        idleUntil { grid.childCount > 1 && ItemChoosePhotoBinding.bind(grid.getChildAt(0)).mainLabel.isShown }
        grid.getChildAt(tile).performClick()
        idleUntil { screen.childFragmentManager.fragments.any { it is ModifyPhotoDialogFragment && it.view != null } }
        return screen.childFragmentManager.fragments.single { it is ModifyPhotoDialogFragment }
    }
}
