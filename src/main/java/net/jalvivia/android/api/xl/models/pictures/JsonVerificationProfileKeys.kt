/*
 * Holds three optional key strings; each defaults to null when its JSON key is absent.
 */
package net.jalvivia.android.api.xl.models.pictures

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVerificationProfileKeys(

    val device_key: String? = null,

    val facescan_public_encryption_key: String? = null,

    val production_key: String? = null,
)
