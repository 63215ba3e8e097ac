package app.di

import androidx.fragment.app.Fragment
import app.binding4.EditProfileBinding
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding2.CriteriaChoiceScreenBinding
import criteria.edit.EditMultiCriteriaFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.app.ui.dialogs.EditProfileEssayDialogFragment
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.user.edit.profile.databinding.DialogFragmentEditProfileEssayBinding
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Edit profile: the Me tab's edit intent (profile-edit) opens EditProfileFragment in
 * MainActivity with the member's description from the backend; a new description typed in the
 * essay editor is saved to the backend and shown on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class EditProfileScreenTest {

    private fun idleUntil(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)

    @After
    fun close() = LoggedIn.close()

    @Test
    fun aNewDescriptionIsSavedToTheProfile() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        idleUntil { LoggedIn.screen(main) is EditProfileFragment }
        val screen = LoggedIn.screen(main) as Fragment
        assertTrue(screen is EditProfileFragment)
        idleUntil { AppStart.texts(main).contains("Hiking on Sundays, cinema on Thursdays.") }
        assertTrue(AppStart.texts(main).toString(), AppStart.texts(main).contains("Hiking on Sundays, cinema on Thursdays."))
        // The photos button has its word.
        assertTrue(main.getString(app.R.string.profile_capture_add_photo) in AppStart.texts(main))

        // The description's Edit button, with its word, tapped as a finger does, opens the essay editor.
        val edit = EditProfileBinding.bind(screen.requireView()).editProfileItem9.findViewById<android.widget.ImageView>(res.R.id.actionButtonImageView)
        assertTrue(edit.drawable != null)
        edit.requestRectangleOnScreen(android.graphics.Rect(0, 0, edit.width, edit.height), true)
        LoggedIn.finger(edit)
        idleUntil { screen.childFragmentManager.fragments.any { it is EditProfileEssayDialogFragment && it.view != null } }
        val editor = screen.childFragmentManager.fragments.single { it is EditProfileEssayDialogFragment }
        val essay = DialogFragmentEditProfileEssayBinding.bind(editor.requireView())
        essay.essayEdit.setText("Climbing on Saturdays, jazz on Fridays.")
        essay.submitButton.performClick()

        val camille = LoggedIn.member("camille@example.org")
        idleUntil { AppStart.texts(main).contains("Climbing on Saturdays, jazz on Fridays.") }
        assertEquals("Climbing on Saturdays, jazz on Fridays.", camille.announce)
        assertTrue(AppStart.texts(main).contains("Climbing on Saturdays, jazz on Fridays."))
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** An unanswered multiple-choice question (Sports) opens its multi-choice dialog; the answers picked reach the backend. */
    @Test
    fun anAnswerPickedInItsDialogIsSavedToTheProfile() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        idleUntil { LoggedIn.screen(main)?.view?.withText("Sports") != null }
        val screen = LoggedIn.screen(main) as EditProfileFragment
        // Her hobbies already answered show (the answer sections' list had no layout manager).
        LoggedIn.waitForTexts(main, "Hiking", "Cinema")

        screen.requireView().withText("Sports")!!.performClick()
        idleUntil { screen.childFragmentManager.fragments.any { it is EditMultiCriteriaFragment && it.view != null } }
        val dialog = screen.childFragmentManager.fragments.single { it is EditMultiCriteriaFragment }
        val choices = CriteriaChoiceScreenBinding.bind(dialog.requireView())
        for ((picked, sport) in listOf("Tennis", "Cycling").withIndex()) {
            idleUntil { dialog.requireView().withText(sport) != null }
            dialog.requireView().withText(sport)!!.performClick()
            idleUntil { choices.choiceView.items.count { it.selected } == picked + 1 }
        }
        choices.actionButton.performClick()

        val camille = LoggedIn.member("camille@example.org")
        idleUntil { camille.profile["sports"] != null }
        val sections = EditProfileBinding.bind(screen.requireView()).run { listOf(picto1, picto2, picto3) }
        idleUntil { sections.any { it.withText("Cycling") != null } }
        assertEquals(listOf("2", "3"), ((camille.profile["sports"] as Map<*, *>)["values"] as List<*>).map { (it as Map<*, *>)["id"].toString() })
    }

    /**
     * Deal breakers: the close icon of her smoker deal breaker (sometimes, her own answer) clears that answer,
     * and the deal breaker shows unanswered (the removal went to her search criteria, so the chip stayed as it was).
     */
    @Test
    fun aDealBreakerRemovedFromItsChipIsCleared() {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        idleUntil { LoggedIn.screen(main)?.view != null }
        val breakers = EditProfileBinding.bind(LoggedIn.screen(main)!!.requireView()).editProfileItem8
        idleUntil { breakers.withText("Sometimes") != null }
        (breakers.withText("Sometimes") as com.google.android.material.chip.Chip).performCloseIconClick()

        val camille = LoggedIn.member("camille@example.org")
        LoggedIn.waitFor("her answer is cleared and the deal breaker shows unanswered") {
            ((camille.profile["smoker"] as? Map<*, *>)?.get("values") as? List<*>).isNullOrEmpty() && breakers.withText("Smoker") != null
        }
    }

    /** Voice prompt: with none yet, the row shows its record button; it opens the choice of prompts. */
    @Test
    fun theVoicePromptsRecordButtonOpensTheChoiceOfPrompts() {
        val (main, choices) = openDialogOf<app.lorvilix.LorviLixDialogFragment>(res.R.string.prompt_record_profile)
        val weekend = main.getString(res.R.string.audio_prompt_title_weekend)
        idleUntil { choices.requireView().withText(weekend) != null }
    }

    /** A member with no description yet sees the essay row's words; the row opens the essay editor. */
    @Test
    fun anEmptyDescriptionRowShowsItsWordsAndOpensTheEditor() {
        LoggedIn.member("camille@example.org").announce = null
        openDialogOf<EditProfileEssayDialogFragment>(res.R.string.profile_capture_essay_title)
    }

    /**
     * Written prompts: a finger on an unanswered prompt's row opens its dialog, which refuses 2 characters; the
     * answer saved reaches the backend and shows on the row, and the row's remove clears it.
     */
    @Test
    fun aPromptAnsweredInItsDialogIsSavedThenRemoved() {
        val (main, priraVan) = openDialogOf<app.lorvilix.PriraVanDialogFragment>(res.R.string.thematic_title_dream_holiday)
        val screen = LoggedIn.screen(main)!!
        val dialog = app.binding4.DialogFragmentEditProfilePriraVanBinding.bind(priraVan.requireView())
        dialog.promptEdit.setText("ab")
        assertTrue(!dialog.button.isEnabled)
        dialog.promptEdit.setText("Lisbon, by train")
        dialog.button.performClick()

        val camille = LoggedIn.member("camille@example.org")
        LoggedIn.waitForTexts(main, "Lisbon, by train")
        assertEquals(listOf(mapOf("type" to 2, "value" to "Lisbon, by train", "is_valid" to true)), camille.documents["thematic_announces"])
        val row = generateSequence(screen.requireView().withText("Lisbon, by train")) { it.parent as? View }
            .first { it is net.jalvivia.android.app.ui.profile.AnswerView }
        val remove = row.findViewById<View>(res.R.id.actionButtonImageView)
        assertEquals("Delete", remove.contentDescription)
        remove.performClick()
        idleUntil { "Lisbon, by train" !in AppStart.texts(main) && camille.documents["thematic_announces"] == emptyList<Any>() }
    }

    /**
     * Written prompts: a type that the configuration's list names but this version doesn't know (added before
     * the app's update) is skipped, and the known one still shows (the whole profile failed to load).
     */
    @Test
    fun aPromptTypeUnknownToThisVersionIsSkipped() {
        LoggedIn.start()
        locator.ServiceLocator.get(remoteconfig.RemoteConfig::class.java)
            .setOverrides("thematic_announce", mapOf("types" to listOf("FIRST_DATE", "DREAM_HOLIDAY")))
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        LoggedIn.waitForTexts(main, main.getString(res.R.string.thematic_title_dream_holiday), "Hiking on Sundays, cinema on Thursdays.")
    }

    /** Leaving the edit profile clears its view model, which no longer reloads the profile on a voice prompt's status. */
    @Test
    fun aClearedEditProfileNoLongerReloadsOnAVoicePromptStatus() {
        val bus = app.eventbus.EventBusImpl()
        var reloads = 0
        val reload = object : profile.edit.EditProfileAction { override fun execute() { reloads++ } }
        val members = locator.ServiceLocator.get(cache.CacheProvider::class.java).get(net.jalvivia.android.api.xl.models.apixl.members.Members::class.java)
        val store = androidx.lifecycle.ViewModelStore()
        androidx.lifecycle.ViewModelProvider(store, androidx.lifecycle.viewmodel.viewModelFactory {
            addInitializer(EditProfileViewModel::class) { EditProfileViewModel(androidx.lifecycle.MutableLiveData(), reload, kotlinx.coroutines.Dispatchers.Unconfined, members, bus) }
        })[EditProfileViewModel::class.java]
        store.clear()
        bus.post(net.jalvivia.android.websocket.api.ElneTorStatus(net.jalvivia.android.websocket.api.ElneTorDetails("validated")))
        assertEquals(0, reloads)
    }

    /** Opens the edit profile of camille (one photo) with her verification status [status]. */
    /** Opens edit profile, taps the row that reads [text] and waits for the dialog [T] it opens. */
    private inline fun <reified T : Fragment> openDialogOf(text: Int): Pair<MainActivity, T> {
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        val words = main.getString(text)
        LoggedIn.waitForTexts(main, words)
        val screen = LoggedIn.screen(main) as EditProfileFragment
        LoggedIn.tapText(screen.requireView(), words)
        idleUntil { screen.childFragmentManager.fragments.any { it is T && it.view != null } }
        return main to screen.childFragmentManager.fragments.single { it is T } as T
    }

    private fun openWithPhoto(status: String? = null): MainActivity {
        val camille = LoggedIn.member("camille@example.org")
        status?.let { camille.documents["verified_profile_status"] = it }
        camille.photos += backend.Photo("photo-0", camille.id, "portrait", ByteArray(10), "image/jpeg", LoggedIn.state.now())
        LoggedIn.serve("verified_profile")
        LoggedIn.start()
        return LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
    }

    /** A failed verification shows its card, not the verified page; a tap on the card offers to try again. */
    @Test
    fun aFailedVerificationShowsItsCard() {
        val main = openWithPhoto("ko")
        LoggedIn.waitForTexts(main, main.getString(app.R.string.brame_dor_failed_text))
        assertTrue(main.getString(app.R.string.flippers_profile_verified) !in AppStart.texts(main))
        val screen = LoggedIn.screen(main) as EditProfileFragment
        LoggedIn.tapText(screen.requireView(), main.getString(app.R.string.brame_dor_failed_text))
        idleUntil { screen.childFragmentManager.fragments.any { it is bramedor.ui.BrameDorFailedDialogFragment && it.view != null } }
    }

    /** The slot of camille's photo shows its card (which opens the photos) and not the empty slot, and the next slot the reverse (their pages stood beside the slot's flipper). */
    @Test
    fun aPhotoSlotShowsItsPhotoAndTheNextOneIsEmpty() {
        val main = openWithPhoto()
        LoggedIn.waitForTexts(main, "Hiking on Sundays, cinema on Thursdays.")
        val (first, second) = listOf(res.R.id.photo_item_1, res.R.id.photo_item_2).map {
            app.binding4.PhotoFlipperBinding.bind(main.findViewById<ViewGroup>(it).getChildAt(0))
        }
        assertTrue(first.cardView.isShown && !first.contentLayout.isShown)
        assertTrue(second.contentLayout.isShown && !second.cardView.isShown)
    }

    /**
     * With voice prompts on (audio_on_profile): a prompt just recorded shows on the edit profile with its title
     * and its in-process status (the backend replacement stored it as "pending", a status the app does not read: the
     * row offered Record as if there were none).
     */
    @Test
    fun aRecordedVoicePromptShowsInProcess() {
        LoggedIn.start()
        locator.ServiceLocator.get(remoteconfig.RemoteConfig::class.java).setOverrides("feature-flip", mapOf("audio_on_profile" to true))
        val recording = java.io.File.createTempFile("prompt", ".m4a").apply { writeBytes(ByteArray(2048)) }
        locator.ServiceLocator.get(api.response.ApiFactory::class.java).create(api.endpoints.ElneTorApi::class.java)
            .uploadElneTor("weekend", 10, recording)

        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        LoggedIn.waitForTexts(main, main.getString(res.R.string.audio_prompt_title_weekend), main.getString(res.R.string.in_process_status))
    }

    /**
     * The moderation of a voice prompt told on the messaging socket while the edit profile is open: the screen
     * reloads and the validated prompt loses its "in moderation" status (the status text stood beside the layout that
     * AudioView hides, so it stayed), and the in-app notification tells the member.
     */
    @Test
    fun aVoicePromptValidatedWhileEditingLosesItsStatus() {
        val camille = LoggedIn.member("camille@example.org")
        val prompt = backend.obj("id" to "voice-camille", "type" to "weekend", "duration" to 10, "status" to "in_moderation")
        camille.audios = backend.obj("prompts" to listOf(prompt))
        val main = LoggedIn.withSocketLoggedIn {
            LoggedIn.start()
            locator.ServiceLocator.get(remoteconfig.RemoteConfig::class.java).setOverrides("feature-flip", mapOf("audio_on_profile" to true))
            LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        }
        val inModeration = main.getString(res.R.string.in_moderation_status)
        LoggedIn.waitForTexts(main, main.getString(res.R.string.audio_prompt_title_weekend), inModeration)
        LoggedIn.waitForQuiet() // a profile answer still on its way would overwrite the pushed status

        synchronized(LoggedIn.state) { prompt["status"] = "validated" }
        LoggedIn.state.push(camille.id, "audioStatus", backend.obj("status" to "validated"))

        val notifications = org.robolectric.Shadows.shadowOf(main.getSystemService(android.app.NotificationManager::class.java))
        idleUntil { inModeration !in AppStart.texts(main) && notifications.allNotifications.isNotEmpty() }
        assertTrue(main.getString(res.R.string.audio_prompt_title_weekend) in AppStart.texts(main))
        assertEquals(main.getString(res.R.string.audio_prompt_notification_validate_title),
            notifications.allNotifications.single().extras.getString(android.app.Notification.EXTRA_TITLE))
    }

    /**
     * With voice prompts on, her validated voice prompt plays from the edit profile (the button then says STOP):
     * its player had nobody to ask for the prompt's link, and a tap on play crashed.
     */
    @Test
    fun herVoicePromptPlaysFromTheEditProfile() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(12_000, 0) }
        LoggedIn.member("camille@example.org").audios = backend.obj("prompts" to listOf(
            backend.obj("id" to "voice-camille", "type" to "weekend", "duration" to 10, "status" to "validated")))
        LoggedIn.start()
        locator.ServiceLocator.get(remoteconfig.RemoteConfig::class.java).setOverrides("feature-flip", mapOf("audio_on_profile" to true))
        val main = LoggedIn.openMain(LoggedIn.router.preferencesNavigation.editProfile())
        fun play() = main.findViewById<View>(res.R.id.player_view)?.findViewById<View>(app.R.id.playStopButton)
        idleUntil { play()?.isEnabled == true }

        play()!!.performClick()
        idleUntil { play()!!.contentDescription == main.getString(app.R.string.audio_prompt_stop_content_description) }
    }
}
