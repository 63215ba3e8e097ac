/*
 * Moshi-serialized link action holding a LinkType, a target string, and an autologin flag that
 * defaults to false.
 */
package net.jalvivia.android.api.xl.models

import app.preferences.options.LinkType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonBlockAction(
    val type: LinkType,
    val target: String,
    val autologin_required: Boolean = false
)
