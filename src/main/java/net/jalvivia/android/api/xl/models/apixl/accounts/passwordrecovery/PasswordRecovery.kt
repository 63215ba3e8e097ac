package net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null; its adapter throws when either key is missing or its value is JSON
 * null.
 */
@JsonClass(generateAdapter = true)
data class PasswordRecovery(
    @Json(name = "password_recovery") val passwordRecovery: PasswordRecoveryItem,
    val metas: PasswordRecoveryMetas
)
