/*
 * Holds videocall state: is_enabled is required, status (CallStatus under the alias AppComponent)
 * defaults to null, and the other four flags default to false.
 */
package net.jalvivia.android.api.xl.models.apixl.available.features

import com.squareup.moshi.JsonClass
import callaccessmodel.CallStatus as AppComponent

@JsonClass(generateAdapter = true)
data class JsonVideoCall(
    val is_enabled: Boolean,
    val status: AppComponent? = null,
    val should_display_promote_banner: Boolean = false,
    val my_consent: Boolean = false,
    val contact_consent: Boolean = false,
    val is_contact_online: Boolean = false
)
