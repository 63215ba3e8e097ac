/*
 * Wraps one required sections value, which Moshi handles through a generated adapter.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonLiveAreaSections(
    val sections: JsonSections
)
