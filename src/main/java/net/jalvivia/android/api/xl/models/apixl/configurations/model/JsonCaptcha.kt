/*
 * Holds three optional strings from the keys post_account_publickey, login_publickey and
 * password_recovery_publickey; the last key is the same as its property name.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCaptcha(

  @Json(name = "post_account_publickey")
  val captchaRegform: String?,

  @Json(name = "login_publickey")
  val captchaLogin: String?,

  val password_recovery_publickey: String?
)
