package net.jalvivia.android.payment.lib.shared.network.auth

import auth.AccessTokenService
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class RetrofitAuthService(retrofit: () -> Retrofit) : AccessTokenService {
    private val service by lazy { retrofit().create(AuthService::class.java) }

    override suspend fun getAccessToken(requestBody: PostOAuthAccessTokenBody): PostOAuthAccessTokenResponse =
        service.getAccessToken(requestBody)

    interface AuthService {
        @POST("v0/oauth/accesstokens")
        suspend fun getAccessToken(@Body body: PostOAuthAccessTokenBody): PostOAuthAccessTokenResponse
    }
}
