package app.audio.record

import android.Manifest
import android.app.Activity
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import api.endpoints.ElneTorApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.databinding6.ScreenWithLoaderBinding
import app.home.fragmentFactory
import app.home.provideEdit
import app.audio.dialog.FirstPermissionDialog
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import onboarding.audio.OnboardingAudioState
import onboarding.audio.SharedPreferencesDisplayedFlag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import remoteconfig.RemoteConfigProvider
import java.time.Duration

/**
 * The voice recording screen (profile-edit/voice-recording), wired as
 * app/home/EditProfileFragmentProvider wires it, records a prompt through the app's MediaRecorder
 * and sends it; the backend then holds the member's new prompt. There is no microphone here:
 * Robolectric's MediaRecorder writes nothing, so the test puts a few bytes in the recording file and
 * gives the media retriever its length (the generated recording).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RecordAudioScreenTest {

    private val app get() = AppStart.app

    private fun idleUntil(condition: () -> Boolean) {
        LoggedIn.waitFor("waited 10 s", condition = condition)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRecordedPromptIsSentToTheMembersProfile() {
        LoggedIn.loginThroughApi()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        val injection = ServiceLocator
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory {
            register(RecordAudioFragment::class.java) {
                RecordAudioFragment(
                    router = injection.get(AppRouter::class.java),
                    brandResources = injection.get(brand.BrandResources::class.java),
                    remoteConfig = injection.get(RemoteConfigProvider::class.java),
                    onboardingAudioState = OnboardingAudioState(SharedPreferencesDisplayedFlag {
                        injection.get(SharedPreferencesProvider::class.java).getPreferences("onboarding_audio_record_state")
                    }),
                    audioDurationReader = MediaAudioDurationReader(app)
                ) {
                    AudioRecordViewModelFactory(
                        app, injection.get(DispatcherProvider::class.java),
                        injection.get(ApiFactory::class.java).create(ElneTorApi::class.java),
                        injection.get(RemoteConfigProvider::class.java)
                    )
                }
            }
        }
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RecordAudioFragment::class.java, bundleOf(RecordAudioFragment.ARG_AUDIO_TYPE to "weekend"), "record")
            .commitNow()
        // The guideline dialog shows on the first visit; the member closes it.
        (activity.supportFragmentManager.findFragmentByTag("audio-guideline-dialog") as? androidx.fragment.app.DialogFragment)?.dismissNow()
        idleUntil { true }
        val buttons = ScreenWithLoaderBinding.bind(activity.findViewById(android.R.id.content)).buttons
        val deleteAndSend = { listOf(buttons.pauseButton.visibility, buttons.resumeButton.visibility) }
        assertEquals(listOf(View.GONE, View.GONE), deleteAndSend())

        buttons.mainFab.performClick()
        // The recording the microphone would have made: 5 s of sound in the screen's file.
        val file = app.cacheDir.listFiles()!!.single { it.name.startsWith("audiorecordtest") }
        file.writeBytes(ByteArray(4096) { (it % 251).toByte() })
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(app, Uri.parse(file.absolutePath)), MediaMetadataRetriever.METADATA_KEY_DURATION, "5200"
        )
        idleUntil { true }
        // The timer shows the time recorded (from 00:00), then a prompt's longest (it showed "00:30 / " alone).
        idleUntil { buttons.chronometer.text.endsWith(" / 00:30") }
        assertEquals("00:00 / 00:30", buttons.chronometer.text.toString())
        buttons.mainFab.performClick()
        idleUntil { buttons.resumeButton.isEnabled && buttons.littleMainFab.visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), deleteAndSend())
        // Played back, then paused by another app taking the sound for longer than a prompt's longest: still playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(5200, 0))
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        buttons.littleMainFab.performClick()
        idleUntil { player?.isPlaying == true }
        shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35))
        // The timer ticks each second on a phone; Robolectric's window gives it none.
        buttons.chronometer.onChronometerTickListener?.onChronometerTick(buttons.chronometer)
        idleUntil { true }
        assertEquals(app.getString(R.string.audio_stop_description), buttons.littleMainFab.contentDescription)
        buttons.littleMainFab.performClick()
        idleUntil { true }
        buttons.resumeButton.performClick()

        idleUntil { shadowOf(activity).resultCode == Activity.RESULT_OK }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val camille = BackendApplication.backend.state.members.values.single { it.email == "camille@example.org" }
        val prompt = (camille.audios as Map<*, *>)["prompts"] as List<*>
        assertEquals(listOf("weekend" to 5L), prompt.map { (it as Map<*, *>)["type"] to (it["duration"] as Number).toLong() })
        assertEquals(4096, (prompt.single() as Map<*, *>)["size"])
    }

    @Test
    fun thePermissionDialogStillAsksForTheMicrophoneAfterARotation() {
        LoggedIn.loginThroughApi()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = fragmentFactory { provideEdit(ServiceLocator, app, app.resources) }
        controller.setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RecordAudioFragment::class.java, bundleOf(RecordAudioFragment.ARG_AUDIO_TYPE to "weekend"), "record")
            .commitNow()
        (controller.get().supportFragmentManager.findFragmentByTag("audio-guideline-dialog") as? androidx.fragment.app.DialogFragment)?.dismissNow()
        idleUntil { true }
        // Without the permission, the record button opens the dialog that explains it.
        ScreenWithLoaderBinding.bind(controller.get().findViewById(android.R.id.content)).buttons.mainFab.performClick()
        idleUntil { true }

        // The device rotates: the activity and its fragments are recreated from their saved state.
        val saved = Bundle()
        controller.saveInstanceState(saved).pause().stop().destroy()
        val rotated = Robolectric.buildActivity(AppCompatActivity::class.java)
        rotated.get().supportFragmentManager.fragmentFactory = fragmentFactory { provideEdit(ServiceLocator, app, app.resources) }
        rotated.setup(saved)
        idleUntil { true }
        val dialog = rotated.get().supportFragmentManager.findFragmentByTag("record")!!
            .childFragmentManager.findFragmentByTag("audio-permissions-dialog") as FirstPermissionDialog
        dialog.binding.secondButton.performClick()
        idleUntil { true }

        // Its confirm button asks for the microphone.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(rotated.get()).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
