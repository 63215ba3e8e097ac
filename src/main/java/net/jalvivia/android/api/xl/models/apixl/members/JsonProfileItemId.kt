/*
 * Mutable holder for an optional integer id, null by default.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
data class JsonProfileItemId(
        var id: Int? = null
)
