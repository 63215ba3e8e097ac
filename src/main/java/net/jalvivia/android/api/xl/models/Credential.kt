/*
 * Email and password pair read and written as a JSON object.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credential(
	val email: String,
	val password: String
)
