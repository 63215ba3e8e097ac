/*
 * Builds store, camera, gallery and share Intents. The first three need a Context and return
 * Intent?, so callers must handle null. The share builder returns a non-null Intent.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

interface StoreNavigation {

    fun createStoreIntent(context: Context, packageStore: String? = null): Intent?

    fun createImageCaptureIntent(context: Context, imageUri: Uri): Intent?

    fun createGalleryPickerIntent(context: Context, title: String): Intent?

    fun createShareIntent(
        emailAddresses: Array<String>,
        mailSubject: String,
        shareSubject: String,
        shareText: String
    ): Intent
}
