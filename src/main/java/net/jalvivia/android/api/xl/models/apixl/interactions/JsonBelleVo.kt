/*
 * Wraps the member list found under the JSON key "results"; the list is required.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonBelleVo (
	@Json(name = "results")
	var listBelleVoMembers:List<JsonBelleVoMember>
)
