package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

/**
 * The live area page; sections is required.
 */
@JsonClass(generateAdapter = true)
data class JsonLiveArea(
    val sections: JsonSections
)
