package net.jalvivia.android.ixlenor

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import api.endpoints.ConfigurationsApi
import api.response.ApiFactory
import app.choosephoto.dialog.AddPictureDialogFragment
import app.choosephoto.dialog.MnmPhotoDialogFragment
import app.config.RemoteConfigHelper
import app.ixlenor.binding.PhotoPreviewBinding
import app.configuration.remote.ConfigurationFetcher
import app.configuration.remote.RemoteConfigSyncImpl
import app.coroutines.DispatcherProvider
import app.media.permission.MediaPermission
import app.profile.capture.IxleNorStepsFactory
import app.resources6.MemberMeStoreImpl
import ixlenor.criteria.ScreenBuilder
import ixlenor.prompt.PromptViewModel
import common.ids.IdSetProvider
import locator.ServiceLocator
import model.PromptState
import model.PromptType
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.choosephoto.service.UploadPictureService
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import backend.objAt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import textcleaner.InputTextCleaner
import transparency.LegacyDealFragment
import transparency.NewDealFragment
import java.io.File

/**
 * Complete the profile after sign-up: a member who just signed up opens the profile capture
 * by its link and goes through the steps the capture picks for them (those whose referential lists
 * the backend has), answering each; the answers, the photo, a written prompt's answer and the essay reach
 * the backend and the last step records the capture as complete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileCaptureTest {

    private val app get() = AppStart.app
    private val backend get() = BackendApplication.backend

    private fun idleUntil(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)

    /** The step [name] once the host shows it (a step loads its content first, behind the loader). */
    private fun IxleNorActivity.step(name: String): Fragment {
        val flipper = findViewById<ViewFlipper>(R.id.error_flipper)
        idleUntil {
            supportFragmentManager.findFragmentById(R.id.activity_profile_capture_container)?.tag == name &&
                flipper.displayedChild == IxleNorActivity.VIEW_CHILD_CONTENT
        }
        assertEquals(IxleNorActivity.VIEW_CHILD_CONTENT, flipper.displayedChild)
        val step = supportFragmentManager.findFragmentById(R.id.activity_profile_capture_container)!!
        assertEquals(name, step.tag)
        return step
    }

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the choice at [position] of a criteria question once its choices are shown. */
    private fun Fragment.choose(position: Int) {
        idleUntil { view?.findViewById<RecyclerView>(R.id.criteria_choice_view)?.childCount ?: 0 > position }
        requireView().findViewById<RecyclerView>(R.id.criteria_choice_view).getChildAt(position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the choice at [position] of a multiple-choice question, then its next button. */
    private fun Fragment.pickAndGoOn(position: Int) {
        choose(position)
        // The list shows the pick once its diff is applied; the next button saves what it shows.
        idleUntil { (this as ScreenBuilder<*>).getCriteriaView().items.getOrNull(position)?.selected == true }
        click(R.id.next_button)
    }

    /**
     * Lea signs up (the configuration step of the sign-up also sets the capture's steps), a gallery app is there with
     * the media permission given, and she opens the profile capture by its link.
     */
    private fun signUpAndOpenCapture(): IxleNorActivity {
        BackendApplication.backend.state.register(
            mapOf("email" to "lea@example.org", "password" to "lea-pass", "nickname" to "Lea", "gender" to "F"),
            mapOf("birth_date" to "1995-04-02")
        )
        LoggedIn.login("lea@example.org", "lea-pass")
        val remoteConfig = ServiceLocator.get(RemoteConfigProvider::class.java)
        ConfigurationFetcher(
            ServiceLocator.get(ApiFactory::class.java).create(ConfigurationsApi::class.java),
            ServiceLocator.get(RemoteConfigHelper::class.java),
            RemoteConfigSyncImpl(remoteConfig, remoteConfig as RemoteConfigStore,
                ServiceLocator.get(IxleNorStepsFactory::class.java)::steps, ServiceLocator.get(IdSetProvider::class.java)::getIds),
            { throw it },
            { true }
        )()
        val gallery = ComponentName("gallery.app", "gallery.app.Pick")
        shadowOf(app.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(app.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_PICK, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app).grantPermissions(MediaPermission.permission)
        return AppStart.start(Intent(Intent.ACTION_VIEW, Uri.parse("jalvivia://app.jalvivia.net/profile-capture"))) as IxleNorActivity
    }

    /** From the photo step's add-picture sheet ([sheet]): the gallery, the crop screen, then the upload service. */
    private fun IxleNorActivity.uploadPhoto(sheet: Fragment) {
        val picture = File(app.cacheDir, "lea.jpg").apply {
            outputStream().use { Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        sheet.click(R.id.subtitle_text)
        val screen = shadowOf(this)
        val pick = screen.nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, (pick.intent.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)?.action)
        screen.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = screen.nextStartedActivityForResult
        screen.receiveResult(crop.intent, Activity.RESULT_OK, Intent()
            .putExtra("profile_capture.crop.extras.result_picture_uri", Uri.fromFile(picture))
            .putExtra("profile_capture.crop.extras.result_picture_origin", PhotoOrigin.LIBRARY))
        var upload: Intent? = null
        idleUntil { shadowOf(app).nextStartedService?.also { upload = it } != null }
        val service = Robolectric.buildIntentService(UploadPictureService::class.java, upload).create().get()
        UploadPictureService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, upload)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    /**
     * The steps after the photo, the essay written, up to the end, the transparency page being [dealPage]; gives Lea as
     * the backend holds her once the capture is complete. At a phone's size, the prompt step shows beside its first card,
     * past a gap of the page, a part of the next one (8 % of the screen's width or more).
     */
    private fun IxleNorActivity.finishFromThePrompt(dealPage: Class<out Fragment> = LegacyDealFragment::class.java): backend.Member {
        step("ADD_PROMPT").apply {
            val cards = requireView().findViewById<RecyclerView>(R.id.recycler_view)
            idleUntil { cards.childCount > 1 }
            val (first, next) = (0..1).map { cards.getChildAt(it).findViewById<View>(R.id.card) }
            val (firstAt, nextAt) = listOf(first, next).map { IntArray(2).also(it::getLocationInWindow) }
            val width = resources.displayMetrics.widthPixels
            assertTrue(firstAt[0] + first.width < nextAt[0] && width - nextAt[0] >= width * 0.08)
            val screen = Bitmap.createBitmap(width, window.decorView.height, Bitmap.Config.ARGB_8888).also { window.decorView.draw(Canvas(it)) }
            val y = nextAt[1] + next.height / 2
            assertNotEquals(screen.getPixel((firstAt[0] + first.width + nextAt[0]) / 2, y), screen.getPixel(nextAt[0] + 6, y))
        }.click(R.id.fab)
        step("INTERMEDIATE").click(R.id.singleButton)
        step("AGE_SEEK").apply {
            // Its title, slider (lower bound's label before the upper one's) and Next show (all was hidden).
            val (low, high) = listOf(R.id.end_label, R.id.start_label).map { requireView().findViewById<View>(it) }
            assertTrue(requireView().findViewById<View>(R.id.criteria_title).isShown && requireView().findViewById<View>(R.id.next_button).isShown)
            assertTrue(low.isShown && low.right <= high.left)
        }.click(R.id.next_button)
        step("SMOKER_SEEK").choose(1)
        step("ADD_ESSAY").apply {
            requireView().findViewById<EditText>(R.id.input_edit_text).setText("I like long walks.")
            click(R.id.submit_button)
        }
        step("TRANSPARENCY_PAGE").also { assertTrue(dealPage.isInstance(it)) }.click(R.id.singleButton)
        step("END").click(R.id.singleButton)
        idleUntil { isFinishing }
        return backend.state.members.values.first { it.email == "lea@example.org" }.also { assertEquals(true, it.profileCaptureCompleted) }
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun aNewMemberAnswersEveryStepAndTheCaptureIsComplete() {
        val capture = signUpAndOpenCapture()

        capture.step("SAFETY_TIPS").click(R.id.back_button)
        capture.step("START").click(R.id.primary_button)
        capture.step("SMOKER").choose(0)
        capture.step("MARITAL_STATUS").choose(1)
        capture.step("HOBBIES").pickAndGoOn(2)
        capture.step("SPORTS").pickAndGoOn(0)
        val photo = capture.step("PHOTO")
        assertTrue(capture.getString(R.string.profile_capture_add_photo) in AppStart.texts(capture))
        photo.click(R.id.action_button)
        capture.uploadPhoto(photo.childFragmentManager.fragments.filterIsInstance<AddPictureDialogFragment>().single())
        // The uploaded photo stands in the grid (its recycler had no layout manager and showed nothing).
        assertTrue(photo.requireView().findViewById<RecyclerView>(R.id.recycler_view).childCount > 0)
        photo.click(R.id.action_button)
        // The prompt step: a finger on the first prompt's answer opens the sheet, which refuses 2 characters.
        val prompts = capture.step("ADD_PROMPT")
        val cards = prompts.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { cards.childCount > 0 }
        assertTrue(capture.getString(R.string.thematic_title_extra_hour) in AppStart.texts(capture))
        LoggedIn.finger(cards.getChildAt(0).findViewById(R.id.footerText))
        idleUntil { prompts.childFragmentManager.fragments.any { it is ixlenor.prompt.MnmBottomSheetDialogPromptFragment && it.view != null } }
        val sheet = databinding.FragmentBottomSheetDialogPromptMnmBinding.bind(prompts.childFragmentManager.fragments.single().requireView())
        sheet.promptEdit.setText("ab")
        assertTrue(!sheet.button.isEnabled)
        sheet.promptEdit.setText("Learn the piano")
        sheet.button.performClick()
        // Saved, her answer comes back on its card.
        LoggedIn.waitForTexts(capture, "Learn the piano")
        val member = capture.finishFromThePrompt()

        assertEquals(
            mapOf(
                "smoker" to mapOf("type" to "single", "values" to listOf(mapOf("id" to 1L))),
                "marital_status" to mapOf("type" to "single", "values" to listOf(mapOf("id" to 2L))),
                // One pick of a multiple choice is sent as a single answer.
                "hobbies" to mapOf("type" to "single", "values" to listOf(mapOf("id" to 3L))),
                "sports" to mapOf("type" to "single", "values" to listOf(mapOf("id" to 1L)))
            ),
            member.profile
        )
        // The second choice offered ("Doesn't matter" is the list's choose-nothing entry).
        assertEquals(mapOf("type" to "single", "values" to listOf(mapOf("id" to 2L))), member.search["smoker"])
        assertEquals("range", (member.search["age"] as Map<*, *>)["type"])
        assertEquals("I like long walks.", member.announce)
        assertEquals(listOf(mapOf("type" to 1, "value" to "Learn the piano", "is_valid" to true)), member.documents["thematic_announces"])
        assertEquals(1, member.photos.size)
    }

    /**
     * With the backend serving the dream question (live_24_dream_matching_senior, with its list) and the capture's
     * redesign (h2l_match_redesign_pc) on, the capture asks the dream and takes the photo on the redesigned step; with
     * new_deal on, its transparency page is the new deal's.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun withTheDreamAndTheRedesignOnTheCaptureAsksTheDream() {
        LoggedIn.serve("live_24_dream_matching_senior", "h2l_match_redesign_pc", "new_deal")
        @Suppress("UNCHECKED_CAST")
        (backend.state.referentialLists!!.objAt("me", "profile") as MutableMap<String, Any?>)["dream"] = mapOf(
            "type" to "multi", "title" to "Dream", "values" to listOf(mapOf("id" to 1, "text" to "Travel"), mapOf("id" to 2, "text" to "A house"))
        )
        val capture = signUpAndOpenCapture()

        capture.step("SAFETY_TIPS").click(R.id.back_button)
        capture.step("START").click(R.id.primary_button)
        capture.step("SMOKER").choose(0)
        capture.step("MARITAL_STATUS").choose(1)
        capture.step("DREAM").pickAndGoOn(1)
        capture.step("HOBBIES").pickAndGoOn(2)
        capture.step("SPORTS").pickAndGoOn(0)
        val photo = capture.step("PHOTO")
        assertTrue(capture.getString(R.string.dpf_multi_photo_text_1) in AppStart.texts(capture))
        photo.click(R.id.upload_photo_button)
        capture.uploadPhoto(photo.childFragmentManager.fragments.filterIsInstance<MnmPhotoDialogFragment>().single())
        // The uploaded photo stands in the redesigned step's grid.
        assertTrue(photo.requireView().findViewById<RecyclerView>(R.id.recycler_view).childCount > 0)
        photo.click(R.id.next_button)
        val member = capture.finishFromThePrompt(NewDealFragment::class.java)

        assertEquals(mapOf("type" to "single", "values" to listOf(mapOf("id" to 2L))), member.profile["dream"])
        assertEquals(1, member.photos.size)
    }

    @Test
    fun theHelpMenuOpensTheSettingsHome() {
        LoggedIn.login()
        val capture = AppStart.start(Intent(Intent.ACTION_VIEW, Uri.parse("jalvivia://app.jalvivia.net/profile-capture")))
        capture.findViewById<android.view.View>(R.id.menuIxleNor_help).performClick()
        assertEquals("/account", shadowOf(capture).nextStartedActivity.data?.path)
    }

    /** A prompt answered on the profile alone (nothing pending on the device), once cleared, loads empty. */
    @Test
    fun aPromptClearedThatOnlyTheProfileHoldsLoadsEmpty() {
        LoggedIn.login()
        LoggedIn.member("camille@example.org").documents["thematic_announces"] = listOf(mapOf("type" to 1, "value" to "Learn the piano", "is_valid" to true))
        val members = ServiceLocator.get(ApiFactory::class.java).create(MembersService::class.java)
        val prompt = PromptViewModel(MutableLiveData(), MutableLiveData(), InputTextCleaner(),
            ServiceLocator.get(MemberMeStoreImpl::class.java), ServiceLocator.get(DispatcherProvider::class.java).defaultDispatcher(), members)
        prompt.clear(PromptType.EXTRA_HOUR)
        idleUntil { prompt.putLiveData.value != null }
        prompt.get(PromptType.EXTRA_HOUR)
        idleUntil { prompt.liveData.value != null }
        assertEquals(PromptState.Loaded(PromptType.EXTRA_HOUR, ""), prompt.liveData.value)
    }

    /** A grid photo whose upload failed shows its error page instead of its spinner (the tile's pages stood beside its flipper). */
    @Test
    fun aGridPhotoWhoseUploadFailedShowsItsErrorPage() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val photos = multiphoto.MultiPhotoAdapter(4) {}
        val grid = RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity); adapter = photos }
        activity.setContentView(grid)
        val uuid = java.util.UUID.randomUUID()
        photos.addPhoto(multiphoto.MultiPhotoState(uuid, multiphoto.MultiPhotoStatus.LOADING, "file:///lea.jpg"))
        shadowOf(Looper.getMainLooper()).idle()
        photos.updatePhotoState(uuid, multiphoto.MultiPhotoStatus.ERROR)
        shadowOf(Looper.getMainLooper()).idle()

        val tile = PhotoPreviewBinding.bind(grid.getChildAt(0))
        assertTrue(tile.descriptionText.isShown && !tile.progressBar.isShown)
    }

    /** A grid emptied after an upload (an empty set clears the photos) shows empty slots, none keeping the uploaded photo's shade. */
    @Test
    fun aGridEmptiedAfterAnUploadShowsOnlyEmptySlots() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val photos = multiphoto.MultiPhotoAdapter(4) {}
        val grid = RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity); adapter = photos }
        activity.setContentView(grid)
        val uuid = java.util.UUID.randomUUID()
        photos.addPhoto(multiphoto.MultiPhotoState(uuid, multiphoto.MultiPhotoStatus.LOADING, "file:///lea.jpg"))
        shadowOf(Looper.getMainLooper()).idle()
        photos.updatePhotoState(uuid, multiphoto.MultiPhotoStatus.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, PhotoPreviewBinding.bind(grid.getChildAt(0)).overlayView.visibility)

        photos.setPhotos(hashSetOf())
        shadowOf(Looper.getMainLooper()).idle()

        val tiles = (0 until grid.childCount).map { PhotoPreviewBinding.bind(grid.getChildAt(it)) }
        assertTrue(tiles.isNotEmpty() && tiles.all { it.overlayView.visibility == View.GONE && it.topIcon.visibility == View.VISIBLE })
    }
}
