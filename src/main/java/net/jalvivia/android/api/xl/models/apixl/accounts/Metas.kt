/*
 * Holds optional account metadata under snake_case JSON keys. Every property defaults to null
 * except os_version, which defaults to "android" when the key is absent on read.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metas(
        @Json(name = "marketing_code") var marketingCode: String? = null,
        @Json(name = "keyade_id") var keyadeId: String? = null,
        @Json(name = "captcha_response") var captchaResponse: String? = null,
        var registration_method: String? = null,
        var app_version: String? = null,
        var os_version: String? = "android",
        var privacy: JsonPrivacy? = null,
        var optins: JsonOptin? = null,
        var survey: Int? = null
)
