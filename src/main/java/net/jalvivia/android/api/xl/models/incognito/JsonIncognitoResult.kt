/*
 * Wraps a single incognito record, which may be null.
 */
package net.jalvivia.android.api.xl.models.incognito

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonIncognitoResult(
    val incognito: JsonIncognito?
)
