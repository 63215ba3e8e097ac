/*
 * Named right with eligibility flag; defaults are null and false.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class JsonRight(
    val name: String? = null,
    val isEligible: Boolean = false
)
