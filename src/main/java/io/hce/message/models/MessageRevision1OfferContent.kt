package io.hce.message.models

import wp.g_2

/**
 * The sdp string is required here, unlike the optional sdp in candidate content.
 */
data class MessageRevision1OfferContent(
    @g_2(name = "sdp")
    val sdp: String,
)
