package launcher

import android.content.Intent

/**
 * Starts a screen whose result the caller waits for.
 */
fun interface IntentLauncher {
    fun launch(intent: Intent)
}
