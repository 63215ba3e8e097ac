/*
 * Carries a required name and eligibility flag plus an optional value.
 */
package net.jalvivia.android.api.xl.models.vertical

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVerticalVisibility(
    val name: String,
    val eligibility: Boolean,
    val value: Boolean? = null
)
