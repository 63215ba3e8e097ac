/*
 * Fetches a client-credentials token by POSTing a form body to /api/token through Retrofit, then
 * maps the JSON reply into AuthenticationToken. The caller supplies the complete Authorization
 * header value. A non-success status, an empty body, an I/O error or a JsonDataException all
 * surface as SpotifyException.
 */
package net.jalvivia.android.spotify.authentication.repository

import com.squareup.moshi.JsonDataException
import java.io.IOException
import net.jalvivia.android.spotify.common.repository.SpotifyException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import app.spotify.auth.AuthenticationToken
import app.spotify.auth.SpotifyTokenClient

class RetrofitSpotifyClientAuthenticationRepositoryImpl(private val retrofit: Retrofit) :
    SpotifyTokenClient {

    interface SpotifyService {
        @POST("/api/token")
        fun getClientToken(
            @Header("Authorization") authorization: String?,
            @Body body: RequestBody?
        ): Call<JsonAuthenticationToken>
    }

    @Throws(SpotifyException::class)
    override fun requestToken(authorizationHeader: String): AuthenticationToken {
        return try {
            // The same constant form body is rebuilt on every call.
            val body = GRANT_TYPE_BODY.toRequestBody(CONTENT_TYPE_FORM.toMediaType())
            // A service proxy is created on each call, and execute() runs synchronously, so the
            // calling thread blocks until a response or an I/O error.
            val response = retrofit.create(SpotifyService::class.java)
                .getClientToken(authorizationHeader, body)
                .execute()
            if (!response.isSuccessful) {
                throw SpotifyException("request not successful")
            } else {
                // A successful status with a null body is treated the same as a failed status.
                response.body()?.let { token ->
                    AuthenticationToken(
                        accessToken = token.access_token,
                        tokenType = token.token_type,
                        expiresIn = token.expires_in
                    )
                } ?: throw SpotifyException("request not successful")
            }
        } catch (e: IOException) {
            // Network failures and JSON missing a field or holding null in one are both rewrapped,
            // so callers see them as SpotifyException.
            throw SpotifyException(e)
        } catch (e: JsonDataException) {
            throw SpotifyException(e)
        }
    }

    companion object {
        private const val CONTENT_TYPE_FORM = "application/x-www-form-urlencoded"
        private const val GRANT_TYPE_BODY = "grant_type=client_credentials"
    }

}
