/*
 * Installs Coil's app-wide image loader. The loader has crossfade enabled and a decoder for
 * animated images that depends on the Android version.
 */
package app.di

import android.app.Application
import android.os.Build
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

fun Coil.configureImageLoader(application: Application) {
    // The lambda is a factory; Coil calls it when it first needs its loader, not at this point.
    setImageLoader {
        application.buildImageLoader()
    }
}

private fun Application.buildImageLoader(): ImageLoader {
    val builder = ImageLoader.Builder(this)
    val componentsBuilder = ComponentRegistry.Builder()
    // Animated images: ImageDecoder from API 28, GifDecoder below
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        componentsBuilder.add(ImageDecoderDecoder.Factory())
    } else {
        componentsBuilder.add(GifDecoder.Factory())
    }
    builder.components(componentsBuilder.build())
    // Crossfade animates each image in once it has loaded.
    return builder.crossfade(true).build()
}
