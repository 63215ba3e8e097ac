/*
 * Action read from JSON; autologin_required is false when the key is absent.
 */
package net.jalvivia.android.api.xl.models

import app.preferences.options.LinkType as JsonActionType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAction(
    val type: JsonActionType,
    val target: String,
    val autologin_required: Boolean = false
)
