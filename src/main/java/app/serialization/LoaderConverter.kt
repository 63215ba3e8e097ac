/*
 * Turns a Retrofit ResponseBody into T by passing the loader and body to the serializer's
 * deserialize.
 */
package app.serialization

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.d_2

class LoaderConverter<T>(@JvmField val loader: d_2<T>, @JvmField val serializer: AudioService) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        return serializer.deserialize(loader, value)
    }
}
