/*
 * Turns a value into a Retrofit RequestBody by passing the content type, saver and value to the
 * serializer's serialize.
 */
package app.serialization

import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import rx.t_2

class SaverConverter<T>(
    @JvmField val contentType: MediaType,
    @JvmField val saver: t_2<T>,
    @JvmField val serializer: AudioService
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        return serializer.serialize(contentType, saver, value)
    }
}
