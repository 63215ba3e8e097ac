package affinity2

import androidx.annotation.DrawableRes
import coil.ImageLoader
import coil.request.ImageRequest

object ImageLoading {

    /** Shows [placeholder] while loading and when the load fails. */
    fun load(requestBuilder: ImageRequest.Builder, @DrawableRes placeholder: Int, imageLoader: ImageLoader) {
        imageLoader.enqueue(requestBuilder.placeholder(placeholder).error(placeholder).build())
    }
}

/** The avatar rows load their pictures the same way. */
typealias AvatarLoader = ImageLoading
