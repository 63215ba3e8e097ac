/*
 * Holds an old and a new password, both required non-null strings.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordChange(var oldPassword: String, var password: String)
