/*
 * Holds ten optional counters of an interactions payload, each read from a JSON key of the same
 * name or from its snake_case name given by @Json, and null when absent.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds InteractionsCountersJsonAdapter from this annotation.
 */
@JsonClass(generateAdapter = true)
data class InteractionsCounters(
	var visits: Counter? = null,
	var favorites: Counter? = null,
	var messages: Counter? = null,
	var invitations: Counter? = null,
	var exposure: Counter? = null,
	var conversations: Counter? = null,
	@Json(name = "visits_filtered") var visitsFiltered: Counter? = null,
	@Json(name = "favorites_filtered") var favoritesFiltered: Counter? = null,
	@Json(name = "super_messages") var superMessages: Counter? = null,
	var mutuals: Counter? = null
)
