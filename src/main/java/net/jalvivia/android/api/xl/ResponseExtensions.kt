package net.jalvivia.android.api.xl

import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Maps an executed Retrofit response the way every service does: a 2xx keeps its body; any other
 * code gets a null body, the error body parsed as XLResultErrors (unless its length is 0) and a
 * Throwable for 4xx and for 5xx.
 */
fun <T> Response<T>.toResponse2(retrofit: Retrofit): Response2<T> {
    if (isSuccessful) {
        return Response2(code(), body(), headers().toMultimap())
    }
    val errorConverter = LoggingConverter(
        retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()),
        NetworkErrorLogger
    )
    val errors = errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) }
    val cause = when (code()) {
        in 400..499 -> Throwable("Client error")
        in 500..599 -> Throwable("Server error")
        else -> null
    }
    return Response2(code(), null, headers().toMultimap(), errors, cause)
}
