package spotify

import android.content.Intent
import launcher.IntentLauncher

/**
 * Opens the song picker; the picked song comes back as the screen's result.
 */
interface SpotifyPickerListener : IntentLauncher {

    fun openSongPicker(intent: Intent)

    override fun launch(intent: Intent) = openSongPicker(intent)
}
