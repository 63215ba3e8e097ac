/*
 * Wraps a list of incognito records; an absent key gives an empty list.
 */
package net.jalvivia.android.api.xl.models.incognito

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonIncognitoList(
    val incognitos: List<JsonIncognito> = emptyList()
)
