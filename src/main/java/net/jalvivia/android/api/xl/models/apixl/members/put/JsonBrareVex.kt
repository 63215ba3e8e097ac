package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen produces JsonBrareVexJsonAdapter from this annotation.
 */
@JsonClass(generateAdapter = true)
data class JsonBrareVex(@Json(name = "abo_id") val aboId: Int)
