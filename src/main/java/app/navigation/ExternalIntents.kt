package app.navigation

import android.content.Intent

/**
 * Builds intents aimed at apps outside this one, such as dialer, camera, maps, mail, browser and
 * sharing.
 */
interface ExternalIntents {

    fun createDialIntent(phone: String): Intent

    fun createCameraIntent(): Intent

    fun createMapIntent(query: String): Intent

    fun createEmailIntent(email: String): Intent

    fun createGalleryIntent(): Intent

    fun createContactsIntent(): Intent

    fun createBrowserIntent(url: String): Intent

    fun createMusicIntent(): Intent

    fun createFileIntent(): Intent

    /**
     * Only plain text is shared; for a file, IntentFactory.createShareIntent takes a uri and a
     * MIME type.
     */
    fun createShareTextIntent(text: String): Intent
}
