/*
 * Maps the JSON strings fraud_user and closed_by_user to account closure reasons for Moshi.
 */
package app.thematic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ClosureReason {
	@Json(name = "fraud_user")
	FRAUD_USER,

	@Json(name = "closed_by_user")
	CLOSED_BY_USER
}
