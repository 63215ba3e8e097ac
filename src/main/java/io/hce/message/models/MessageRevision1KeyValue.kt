/*
 * Pairs a required key string with a required value string, neither of which may be null.
 */
package io.hce.message.models

import com.squareup.moshi.Json

data class MessageRevision1KeyValue(
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    val value: String,
)
