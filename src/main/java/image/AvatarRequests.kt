package image

import androidx.annotation.DrawableRes
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

/**
 * Loads an avatar: the placeholder also stands for a missing picture (null address) and for a
 * picture that fails to load.
 */
fun enqueueAvatar(request: ImageRequest.Builder, @DrawableRes placeholder: Int, imageLoader: ImageLoader): Disposable =
    imageLoader.enqueue(
        request
            .fallback(placeholder)
            .error(placeholder)
            .build()
    )
