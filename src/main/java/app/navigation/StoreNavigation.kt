package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

interface StoreNavigation {

    /**
     * Each store method returns a nullable Intent, so callers must handle null before starting it.
     */
    fun createStoreIntent(context: Context, packageStore: String? = null): Intent?

    fun createStoreIntentForUri(context: Context, uri: Uri): Intent?

    fun createStoreIntentForPackage(context: Context, packageName: String): Intent?

    fun createShareIntent(
        emailAddresses: Array<String>,
        mailSubject: String,
        shareSubject: String,
        shareText: String
    ): Intent
}
