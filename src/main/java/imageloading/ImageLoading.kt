package imageloading

import androidx.annotation.DrawableRes
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * Shows the placeholder while loading and when the load fails, then enqueues the request on the
 * given loader.
 */
fun ImageRequest.Builder.loadWithPlaceholder(@DrawableRes placeholder: Int, imageLoader: ImageLoader) {
    placeholder(placeholder)
    error(placeholder)
    imageLoader.enqueue(build())
}
