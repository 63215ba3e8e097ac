package net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery

import com.squareup.moshi.JsonClass

/**
 * The address a password recovery is sent to; email is required.
 */
@JsonClass(generateAdapter = true)
data class PasswordRecoveryItem(
    val email: String
)
