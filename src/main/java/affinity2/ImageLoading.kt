package affinity2

import androidx.annotation.DrawableRes
import coil.ImageLoader
import coil.request.ImageRequest

object ImageLoading {

    /** Shows [placeholder] while loading and when the load fails. */
    fun load(builder: ImageRequest.Builder, @DrawableRes placeholder: Int, imageLoader: ImageLoader) {
        imageLoader.enqueue(builder.placeholder(placeholder).error(placeholder).build())
    }
}
