/*
 * Holds four optional JsonRegformLegal entries read from JSON, with the sensitive_data key mapped
 * to sensitiveData; any of them may be null.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonRegformLegals(
    val terms: JsonRegformLegal?,
    @Json(name = "sensitive_data")
    val sensitiveData: JsonRegformLegal?,
    val marketing: JsonRegformLegal?,
    val partners: JsonRegformLegal?
)
