/*
 * Content of a "left" message; description is optional and becomes null when absent.
 */
package io.hce.message.models

import com.squareup.moshi.Json

data class MessageRevision1UserLeftContent (

    @Json(name = "sessionId")
    val sessionId: String,

    @Json(name = "userId")
    val userId: String,

    @Json(name = "description")
    val description: String? = null,

    )
