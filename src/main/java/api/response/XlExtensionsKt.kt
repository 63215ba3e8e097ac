/*
 * Executes Retrofit calls synchronously and packs the outcome into Response2. Successful replies
 * carry the code, body and headers. Other replies also carry a parsed XLResultErrors body and a
 * Throwable chosen by status class. Error bodies are decoded through LoggingConverter, so a broken
 * error body becomes null rather than an exception. IOException and RuntimeException raised
 * anywhere in the sequence are rethrown wrapped in XlException.
 */
package api.response

import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Runs the call and maps a non-2xx reply to a Response2 with a null body, parsed errors and a
 * Throwable for 4xx or 5xx codes.
 */
internal inline fun <reified T: Any> Retrofit.execute2(
    callProvider: () -> Call<T>
): Response2<T>
{
    try
    {
        // callProvider is invoked once per execution, so each attempt gets a fresh Call; a
        // Retrofit Call can be executed only once.
        val response = callProvider().execute()

        if(response.isSuccessful)
        {
            // response.body() may still be null here, for example on a 204 reply with no content.
            return Response2(response.code(), response.body(), response.headers().toMultimap())
        } else
        {
            val bodyErrorConverter =
                LoggingConverter(
                    responseBodyConverter<T>( T::class.java, emptyArray()),
                    onError = BodyErrorLogger
                )

            val errorConverter =
                LoggingConverter(
                    responseBodyConverter<XLResultErrors>( XLResultErrors::class.java, emptyArray()),
                    onError = NetworkErrorLogger
                )

            val body: T? = null

            // An empty body (length 0) is skipped, while a body of unknown length (-1) is still
            // parsed. A conversion IOException is logged and yields null.
            val errors: XLResultErrors? = response.errorBody()
                ?.takeIf { it.contentLength() != 0L }
                ?.let {
                    errorConverter.convert(it)
                }

            // 500 to 599 count as a server error; any other non-2xx code outside 4xx leaves the
            // exception null.
            val exception: Throwable? = when(response.code())
            {
                in 400..499 -> Throwable("Client error")
                in 500..599 -> Throwable("Server error")
                else -> null
            }

            return Response2(response.code(), body, response.headers().toMultimap(), errors, exception)
        }
    } catch(exception: IOException)
    {
        // Wrapping in XlException gives callers one exception type for both network failures and
        // runtime errors from Retrofit or the converters.
        throw XlException(exception)
    } catch(exception: RuntimeException)
    {
        throw XlException(exception)
    }
}

/**
 * Works like execute2 above, except that errorBodyAsBody may turn an error reply into a T. It does
 * this with a converter whose IOExceptions are logged through BodyErrorLogger and become null.
 */
internal inline fun <reified T: Any> Retrofit.execute2(
    callProvider: () -> Call<T>,
    errorBodyAsBody: (Response<T>, Converter<ResponseBody, T>) -> T?
): Response2<T>
{
    try
    {
        val response = callProvider().execute()

        if(response.isSuccessful)
        {
            return Response2(response.code(), response.body(), response.headers().toMultimap())
        } else
        {
            val bodyErrorConverter =
                LoggingConverter<T>(
                    responseBodyConverter( T::class.java, emptyArray()),
                    onError = BodyErrorLogger
                )

            val errorConverter =
                LoggingConverter<XLResultErrors>(
                    responseBodyConverter(XLResultErrors::class.java, emptyArray()),
                    onError = NetworkErrorLogger
                )

            val body: T? = errorBodyAsBody(response, bodyErrorConverter)

            // The error list is parsed only when the callback produced no body, so a 422 reply
            // that errorBodyAsBody decoded yields null errors.
            val errors: XLResultErrors? = response.errorBody()
                ?.takeIf { it.contentLength() != 0L && body == null }
                ?.let(errorConverter::convert)


            // Example: code 404 gives Client error, 503 gives Server error, and a 3xx code
            // reaching here gives null.
            val exception: Throwable? = when (response.code()) {
                in 400..499 -> Throwable("Client error")
                in 500..599 -> Throwable("Server error")
                else -> null
            }

            return Response2(
                code = response.code(),
                body = body,
                headers = response.headers().toMultimap(),
                errorBody = errors,
                cause = exception
            )
        }
    } catch(exception: IOException)
    {
        throw XlException(exception)
    } catch(exception: RuntimeException)
    {
        throw XlException(exception)
    }
}

/**
 * True when the body declares a positive content length, or an unknown one (-1).
 */
internal fun ResponseBody.hasContent()
    = contentLength() > 0 || contentLength() == -1L
