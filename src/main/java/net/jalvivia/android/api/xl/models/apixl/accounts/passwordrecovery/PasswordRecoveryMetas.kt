/*
 * Holds a nullable captcha_response string for a password recovery.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordRecoveryMetas(
    val captcha_response: String?
)
