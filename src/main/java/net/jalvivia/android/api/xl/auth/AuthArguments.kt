package net.jalvivia.android.api.xl.auth

import app.profile.params.ProfileParamsProvider
import com.squareup.moshi.JsonClass

/**
 * The client credentials of the auth calls (sent as Basic auth) and the extra form fields added to
 * their POST bodies.
 */
@JsonClass(generateAdapter = true)
data class AuthArguments(
    val identifier: String,
    val secret: String,
    val extraParameters: ProfileParamsProvider
)
