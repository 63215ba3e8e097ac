/*
 * Wraps a Retrofit response-body converter so that an IOException during conversion is reported to
 * onError and yields null.
 */
package api.response

import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

class LoggingConverter<T>(val delegate: Converter<ResponseBody, T>, val onError: (Throwable) -> Unit = IgnoreErrorHandler): Converter<ResponseBody, T>
{
    /**
     * Only IOException is caught; other exceptions from the delegate propagate to the caller.
     */
    override fun convert(value: ResponseBody): T? = try
        {
            delegate.convert(value)

        } catch(e: IOException)
        {
            onError(e)
            null
        }
}
