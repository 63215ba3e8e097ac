package net.jalvivia.android.spotify.track

import android.os.Looper
import android.view.View
import android.widget.ViewFlipper
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import res.ResourceIds

/**
 * Play a song: the song intent of the app's router opens the track screen with the song's
 * name and artist; play prepares the preview and plays it, and the player shows its pause control.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SpotifyTrackDetailActivityTest {

    @Test
    fun theSongsPreviewPlays() {
        val preview = "https://p.scdn.co/mp3-preview/sunday-walk"
        // The device's media player: this preview lasts 30 s and is prepared at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(preview), ShadowMediaPlayer.MediaInfo(30_000, 0))
        // IntentRouter's song-details intent (its override names the song's id, name, uri, url,
        // artist, preview, cover, auto-play, send mode, button text).
        val intent = ServiceLocator.get(AppRouter::class.java).eventNavigation.createSongDetailsIntent(
            "4uLU6hMCjMI75M1A2tKUQC", "Sunday Walk", "spotify:track:4uLU6hMCjMI75M1A2tKUQC",
            "https://open.spotify.com/track/4uLU6hMCjMI75M1A2tKUQC", "The Hikers", preview, null, false, false, null
        )
        val activity = AppStart.start(intent) as SpotifyTrackDetailActivity
        assertTrue(AppStart.texts(activity).containsAll(listOf("Sunday Walk", "The Hikers")))

        val flipper = activity.findViewById<ViewFlipper>(ResourceIds.Id.spotify_player_flipper)
        assertEquals(activity.findViewById(ResourceIds.Id.spotify_player_play), flipper.currentView)
        activity.findViewById<android.view.View>(ResourceIds.Id.spotify_player_play).performClick()
        val deadline = System.currentTimeMillis() + 5_000
        while (flipper.currentView != activity.findViewById(ResourceIds.Id.spotify_player_pause) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(activity.findViewById(ResourceIds.Id.spotify_player_pause), flipper.currentView)
    }

    /** A song without cover shows its stop indicator and hides its play one: the two never show together. */
    @Test
    fun theIndicatorsOfASongWithoutCoverShowOppositeStates() {
        val intent = ServiceLocator.get(AppRouter::class.java).eventNavigation.createSongDetailsIntent(
            "4uLU6hMCjMI75M1A2tKUQC", "Sunday Walk", "spotify:track:4uLU6hMCjMI75M1A2tKUQC",
            "https://open.spotify.com/track/4uLU6hMCjMI75M1A2tKUQC", "The Hikers", "https://p.scdn.co/mp3-preview/sunday-walk", null, false, false, null
        )
        val activity = AppStart.start(intent) as SpotifyTrackDetailActivity
        assertEquals(View.INVISIBLE, activity.playingIndicator.visibility)
        assertEquals(View.VISIBLE, activity.pausedIndicator.visibility)
    }
}
