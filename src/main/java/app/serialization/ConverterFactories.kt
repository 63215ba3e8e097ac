/*
 * Extension functions wrap a receiver in AudioService.Loader or AudioService.Saver and pass it,
 * with the content type, to RetrofitConverterFactory.
 */
package app.serialization

import okhttp3.MediaType
import retrofit2.Converter
import rx.a_2
import rx.z_2

@JvmName("create")
fun a_2.toLoaderConverterFactory(contentType: MediaType): Converter.Factory = RetrofitConverterFactory(contentType, AudioService.Loader(this))

@JvmName("create")
fun z_2.toSaverConverterFactory(contentType: MediaType): Converter.Factory = RetrofitConverterFactory(contentType, AudioService.Saver(this))
