package api.response

import android.os.Build
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Add standard accept headers to each request of the app
 * API media type plus the image formats the platform version can decode
 */
class AcceptHeadersInterceptor(sdkVersion: Int = Build.VERSION.SDK_INT) : Interceptor {

    /**
     * Listed in preference order. Each image type needs a strictly higher SDK level, for example
     * AVIF only above 31.
     */
    private val acceptedTypes: List<String> = listOfNotNull(
        "application/vnd.example.v1+json",
        "image/avif".takeIf { sdkVersion > 31 },
        "image/heif".takeIf { sdkVersion > 26 },
        "image/webp".takeIf { sdkVersion > 21 },
        "image/jpeg",
        "image/png",
    )

    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.header("Accept", acceptedTypes.joinToString(","))
        // This overwrites any Content-Type the request already set, for every request.
        requestBuilder.header("Content-Type", "application/x-www-form-urlencoded")
        // Uses the Locale language tag form, for example "fr-FR", with a hyphen.
        requestBuilder.header("Accept-Language", Locale.getDefault().toLanguageTag())
        return chain.proceed(requestBuilder.build())
    }

}
