/*
 * Implements AccessTokenApi by turning each token operation (password login, enc exchange,
 * anonymous client credentials and revocation) into a blocking Retrofit call against
 * /oauth/accesstokens. Every method takes the same path: it builds a call on a lazily created
 * Service proxy, executes it on the calling thread and wraps the outcome in Response2. On success
 * that holds the body and headers; otherwise it holds the status, headers, parsed XLResultErrors
 * and a Throwable chosen by status class. The Retrofit instance comes from the constructor's
 * provider, and IO and runtime failures inside the try blocks are rethrown as XlException rather
 * than returned.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.AccessTokenApi
import api.response.BodyErrorLogger
import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Takes a provider function instead of a Retrofit, so no Retrofit is built until the first request
 * and each method can ask the provider again for its converters.
 */
class RetrofitAuthService constructor(
    private val retrofitProvider: () -> Retrofit
) : AccessTokenApi {

    /**
     * Built once, on the first read of service, from whatever Retrofit the provider returns at
     * that moment. Later provider results never change the proxy, and Kotlin's default
     * synchronized lazy yields a single proxy even under concurrent first calls.
     */
    private val serviceLazy = lazy { retrofitProvider().create(Service::class.java) }
    private val service: Service get() = serviceLazy.value

    /**
     * Sends email as the username form field, the captcha as the x-captcha-response header and
     * force as a form field. Scope and grant_type come from the Service defaults ("user,session"
     * and "password"), and Retrofit omits null header and field values from the request.
     */
    override fun getAccessTokenWithCredential(
        email: String,
        password: String,
        captchaResponse: String?,
        force: Boolean?
    ): Response2<JsonAccessTokens> {
        // Called before the try, so an exception from the provider reaches the caller unwrapped;
        // this instance is used only to build converters on the error path.
        val retrofit = retrofitProvider()
        try {
            val call = service.postCredential(email, password, captchaResponse, force)
            // execute() blocks until the response arrives, so the caller decides the thread.
            val response = call.execute()

            // isSuccessful means a status from 200 to 299; body() can still be null, for example
            // on 204.
            return if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap())
            } else {
                val successConverter = LoggingConverter(
                    retrofit.responseBodyConverter<JsonAccessTokens>(
                        JsonAccessTokens::class.java,
                        arrayOf()
                    ),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )

                // The body slot is null and the error body is parsed into XLResultErrors unless
                // its length is 0. An unknown length of -1 is still parsed. The Throwable follows
                // the status: 401 gives "Client error", 503 gives "Server error", and a code
                // outside 400..599 such as 304 gives null.
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()
                        ?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // Network and read failures, including errors while the error converter reads the
            // body, leave as XlException with the cause kept.
            throw XlException(e)
        } catch (e: RuntimeException) {
            // Runtime failures inside the try block, such as converter exceptions, are wrapped in
            // the same way.
            throw XlException(e)
        }
    }

    override fun getAccessTokenForOrigin(
        enc: String,
        userScope: Boolean
    ): Response2<JsonAccessTokens> {
        val retrofit = retrofitProvider()
        try {
            // userScope true requests scope "user", and false requests "user,session"; grant_type
            // defaults to "enc".
            val call = service.postEnc(enc, if (userScope) SCOPE_USER else SCOPE_USER_SESSION)
            val response = call.execute()
            return if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap())
            } else {
                val successConverter = LoggingConverter(
                    retrofit.responseBodyConverter<JsonAccessTokens>(
                        JsonAccessTokens::class.java,
                        arrayOf()
                    ),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )

                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()
                            ?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    override fun getAccessTokens(): Response2<JsonAccessTokens> {
        val retrofit = retrofitProvider()
        try {
            // Anonymous token request: only grant_type "client_credentials" is sent, with no user
            // credential.
            val call = service.postAnonymous()
            val response = call.execute()
            return if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap())
            } else {
                val successConverter = LoggingConverter(
                    retrofit.responseBodyConverter<JsonAccessTokens>(
                        JsonAccessTokens::class.java,
                        arrayOf()
                    ),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )

                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()
                        ?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Revokes the given token by issuing a DELETE with that token as its Authorization credential.
     */
    override fun revokeAccessTokens(accessTokens: JsonAccessTokens): Response2<Any> {
        val retrofit = retrofitProvider()
        try {
            // Capitalize the first letter of the token type for the Authorization header
            val tokenType =
                accessTokens.tokenType.substring(0, 1).uppercase() + accessTokens.tokenType.substring(
                    1
                )
            // With tokenType "bearer" and accessToken "abc" the header becomes "Bearer abc". An
            // empty tokenType makes substring throw, and the catch below turns that into
            // XlException.
            val call =
                service.deleteAccessToken(tokenType + " " + accessTokens.accessToken)
            val response = call.execute()
            return if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap())
            } else {
                val successConverter = LoggingConverter(
                    retrofit.responseBodyConverter<Any?>(Any::class.java, arrayOf()),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )

                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()
                        ?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * All four calls target the same path and differ only by HTTP method and by the form fields or
     * headers they send. The default parameter values fix grant_type and the default scope for
     * callers that omit them.
     */
    private interface Service {
        @FormUrlEncoded
        @POST("/oauth/accesstokens")
        fun postCredential(
            @Field("username") username: String,
            @Field("password") password: String,
            @Header("x-captcha-response") captchaResponse: String?,
            @Field("force") status: Boolean? = null,
            @Field("scope") scope: String? = SCOPE_USER_SESSION,
            @Field("grant_type") grantType: String? = "password"
        ): Call<JsonAccessTokens>

        @FormUrlEncoded
        @POST("/oauth/accesstokens")
        fun postEnc(
            @Field("enc") origin: String?,
            @Field("scope") scope: String?,
            @Field("grant_type") grantType: String? = "enc"
        ): Call<JsonAccessTokens>

        @FormUrlEncoded
        @POST("/oauth/accesstokens")
        fun postAnonymous(@Field("grant_type") grantType: String? = "client_credentials"): Call<JsonAccessTokens>

        @DELETE("/oauth/accesstokens")
        fun deleteAccessToken(@Header("Authorization") accessToken: String): Call<Any?>
    }

    /**
     * Scopes are comma-separated; the combined value is the default for password login and for enc
     * requests made without user scope.
     */
    companion object {
        private const val SCOPE_USER_SESSION = "user,session"
        private const val SCOPE_USER = "user"
    }
}
