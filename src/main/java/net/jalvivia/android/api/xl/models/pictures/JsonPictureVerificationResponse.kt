/*
 * Holds an optional liveness flag and blob; absent keys fall back to false and null.
 */
package net.jalvivia.android.api.xl.models.pictures

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPictureVerificationResponse(

    val passed_liveness: Boolean? = false,

    val scan_results_blob: String? = null,
)
