package io.hce.message.models

import wp.g_2

/**
 * Both key and value are required and non-null, so a pair missing either fails to decode.
 */
data class MessageRevision1KeyValue(
    @g_2(name = "key")
    val key: String,
    @g_2(name = "value")
    val value: String,
)
