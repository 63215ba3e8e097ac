/*
 * Maps JSON profile status strings to states for Moshi; the string invalid decodes to
 * INVALID_STATUS.
 */
package app.thematic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProfileStatus {

	@Json(name = "active")
	ACTIVE,

	@Json(name = "disabled")
	DISABLED,

	@Json(name = "suspended")
	SUSPENDED,

	@Json(name = "invalid")
	INVALID_STATUS

}
