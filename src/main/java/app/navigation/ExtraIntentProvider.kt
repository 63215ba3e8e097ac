package app.navigation

import android.content.Intent

interface ExtraIntentProvider {
    /**
     * Returns an intent that carries extra data, built without arguments.
     */
    fun createExtraIntent(): Intent
}
