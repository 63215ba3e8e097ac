/*
 * Carries the single is_anonymous flag nested under a member's right key.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberRight (
    @Json(name = "is_anonymous")
    val isAnonymous: Boolean
)
