/*
 * Maps the JSON strings disabled, active and suspended to account states for Moshi.
 */
package app.thematic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AccountStatus {

	@Json(name = "disabled")
	DISABLED,

	@Json(name = "active")
	ACTIVE,

	@Json(name = "suspended")
	SUSPENDED

}
