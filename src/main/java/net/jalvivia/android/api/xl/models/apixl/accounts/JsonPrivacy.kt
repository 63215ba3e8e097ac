/*
 * Groups a nested cookie policy with the android_aaid_present flag; both default to null, so
 * either may be absent.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPrivacy(
    var cookie_policy: JsonCookiePolicy? = null,
    var android_aaid_present: Boolean? = null
)
