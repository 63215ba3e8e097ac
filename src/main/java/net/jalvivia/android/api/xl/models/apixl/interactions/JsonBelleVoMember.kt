/*
 * Holds one member entry read from JSON, mapping snake_case keys to properties; the three Boolean
 * flags are required and non-null, and every other field may be null.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the JsonBelleVoMemberJsonAdapter class in this package for this type.
 */
@JsonClass(generateAdapter = true)
data class JsonBelleVoMember(
    @Json(name = "member_id")
    var memberId: Int?,
    @Json(name = "nickname")
    var nickname: String?,
    @Json(name = "age")
    var age: Int?,
    @Json(name = "gender")
    var gender: String?,
    @Json(name = "thread_id")
    var threadId: String?,
    @Json(name = "thread_engaged")
    var threadEngaged: Boolean,
    @Json(name = "main_picture")
    var mainPicture: Picture?,
    @Json(name = "anonymized")
    var anonymized: Boolean,
    @Json(name = "online")
    var isOnline: Boolean
)
