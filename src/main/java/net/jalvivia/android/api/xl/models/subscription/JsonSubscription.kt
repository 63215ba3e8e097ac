/*
 * Holds a pass and a list of options, both null when absent from the JSON.
 */
package net.jalvivia.android.api.xl.models.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSubscription @JvmOverloads constructor(
    val pass: JsonPass? = null,
    val options: List<JsonOption>? = null
)
