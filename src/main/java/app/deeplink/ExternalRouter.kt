/*
 * Builds intents that leave the app: a store page view, a camera capture, a gallery picker and an
 * email share. The camera and gallery intents are first checked against the package manager and
 * give null with a warning log when no activity can handle them. The store and share intents skip
 * that check. Deep-link members are forwarded to the wrapped base router.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.navigation.StoreNavigation
import timber.log.Timber

class ExternalRouter(private val base: DeepLinkRouter) : StoreNavigation, DeepLinkRouter by base {

    companion object {
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="
        private const val RFC822_MIME_TYPE = "message/rfc822"
    }

    override fun createStoreIntent(context: Context, storeId: String?): Intent? {
        // An explicit storeId wins over packageName, and if both are null the method returns null
        // before any URI is parsed; for example, storeId "x" yields PLAY_STORE_URL followed by
        // "x".
        val storeIdentifier = storeId
                ?: packageName
                ?: return null
        val uri = Uri.parse(PLAY_STORE_URL + storeIdentifier)
        return Intent(Intent.ACTION_VIEW, uri)
    }

    override fun createImageCaptureIntent(context: Context, imageUri: Uri): Intent? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Extras are attached only after resolution succeeds, so they play no part in choosing the
        // handling activity.
        return if (intent.resolveActivity(context.packageManager) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            // Three different keys each ask for the front lens; the same request is sent under
            // every key.
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent
        } else {
            Timber.tag("DeepLinkUserRouter").w("No camera found")
            null
        }
    }

    override fun createGalleryPickerIntent(context: Context, title: String): Intent? {
        val intent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }

        return if (intent.resolveActivity(context.packageManager) != null) {
            // The pick intent is wrapped in a chooser that shows the caller's title.
            Intent.createChooser(intent, title)
        } else {
            Timber.tag("DeepLinkUserRouter").w("No gallery found")
            null
        }
    }

    override fun createShareIntent(email: Array<String>, subject: String, title: String, body: String): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = RFC822_MIME_TYPE
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // body is a format string that takes source, device model and OS release in that order; if
        // it has more placeholders than these three, String.format throws
        // MissingFormatArgumentException.
        val text = String.format(body, source, Build.MODEL, Build.VERSION.RELEASE)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        return Intent.createChooser(intent, title)
    }
}
