/*
 * Holds cookie-consent choices: two nullable flags and a source string that takes a fixed default
 * when omitted.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCookiePolicy(
    var source: String? = "onetrust",
    var advertising: Boolean?,
    var analytics: Boolean?
)
