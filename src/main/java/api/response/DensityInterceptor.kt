/*
 * Rewrites outgoing GET URLs so that an image-format query parameter carries a density index. For
 * each request, density and maximum are read through the supplied functions and the density is
 * clamped into range. The result is substituted into the first value of with_format_picture, or of
 * include when that one is absent. Other requests pass through unchanged.
 */
package api.response

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DensityInterceptor(
    private val density: () -> Int,
    private val maxDensity: () -> Int
) : Interceptor
{
    override fun intercept(chain: Interceptor.Chain): Response =

        // Density below 1 falls back to 1, density above the maximum is capped to it.
        maxDensity().let { max ->

            val d = density()

            // Example: with max 3, a density of 4 yields 3 and a density of 0 yields 1.
            when
            {
                d < 1 ->
                    1

                d <= max ->
                    d

                else ->
                    max
            }
        }.let {

            chain.proceed(chain.request().indexParams(it))
        }

    private fun Request.indexParams(index: Int): Request
    {
        val url = url

        // with_format_picture wins when both parameters are present, and non-GET requests are
        // returned as they are.
        return if (method == "GET" && url.queryParameterNames.contains(WITH_FORMAT_PICTURE_PARAM))
        {
            newBuilder()
                .apply {
                    appendIndexedParam(
                        url,
                        WITH_FORMAT_PICTURE_PARAM,
                        index
                    )
                }
                .build()

        } else if (method == "GET" && url.queryParameterNames.contains(INCLUDE_PARAM))
        {
            newBuilder()
                .apply {
                    appendIndexedParam(
                        url,
                        INCLUDE_PARAM,
                        index
                    )
                }
                .build()

        } else
        {
            this
        }
    }

    // Takes only the first value of the parameter and replaces the literal _xn with _x plus the
    // index, so photo_xn at index 2 becomes photo_x2. setQueryParameter then replaces every
    // existing value of that parameter with the new one.
    private fun Request.Builder.appendIndexedParam(
        url: HttpUrl,
        param: String,
        index: Int
    )
    {
        url.queryParameterValues(param)
            .firstOrNull()
            ?.replace(
                oldValue = "_xn",
                newValue = "_x$index",
                ignoreCase = false)

            .let { appendValue ->

                this.url(url
                    .newBuilder()
                    .setQueryParameter(param, appendValue)
                    .build())
            }
    }

    companion object
    {
        private const val VERSION = 1
        private const val INCLUDE_PARAM = "include"
        private const val WITH_FORMAT_PICTURE_PARAM = "with_format_picture"
    }
}
