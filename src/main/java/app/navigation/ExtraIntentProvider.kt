package app.navigation

import android.content.Intent

interface ExtraIntentProvider {
    /**
     * Returns the blocked-profiles intent, built without arguments.
     */
    fun createBlockedProfilesIntent(): Intent
}
