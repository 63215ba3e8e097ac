/*
 * Holds a nullable status and an is_cancellable flag, defaulting to false, for JSON mapping
 * through Moshi.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ARCancellable(
    var status: String? = null,
    @Json(name = "is_cancellable")
    var isCancellable: Boolean = false
)
