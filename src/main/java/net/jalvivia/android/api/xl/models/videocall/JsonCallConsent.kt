/*
 * Pairs a contact id with a yes-or-no consent flag.
 */
package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class JsonCallConsent(
    val contact_id: Int,
    val consent: Boolean,
)
