/*
 * Converts between a JSON object and JsonCaptcha, whose three fields are nullable strings. Two
 * JSON names differ from their properties: post_account_publickey fills captchaRegform and
 * login_publickey fills captchaLogin, while password_recovery_publickey matches its property.
 * fromJson reads the names in one pass through a shared stringAdapter, and toJson writes them back
 * under the same JSON names, so a round trip keeps them.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonCaptchaJsonAdapter(moshi: Moshi) : JsonAdapter<JsonCaptcha>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("post_account_publickey", "login_publickey",
      "password_recovery_publickey")

    /**
     * Declared nullable, so a JSON null value passes through as null rather than raising an error.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "captchaRegform")

    override fun fromJson(reader: JsonReader): JsonCaptcha {
        reader.beginObject()
        var captchaRegform: String? = null
        var captchaLogin: String? = null
        var passwordRecoveryPublickey: String? = null
        while (reader.hasNext()) {
            // Index 0, 1 or 2 follows the order in options; -1 means the name is not listed, and
            // both the name and its whole value, nested content included, are skipped.
            when (reader.selectName(options)) {
                0 ->
                    captchaRegform = stringAdapter.fromJson(reader)
                1 -> captchaLogin = stringAdapter.fromJson(reader)
                2 -> passwordRecoveryPublickey = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys leave their fields null; e.g. {"login_publickey":"k"} sets only
        // captchaLogin.
        return JsonCaptcha(
            captchaRegform = captchaRegform,
            captchaLogin = captchaLogin,
            password_recovery_publickey = passwordRecoveryPublickey
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonCaptcha?) {
        // Null input throws; wrap this adapter with nullSafe to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post_account_publickey")
        stringAdapter.toJson(writer, value_.captchaRegform)
        writer.name("login_publickey")
        stringAdapter.toJson(writer, value_.captchaLogin)
        writer.name("password_recovery_publickey")
        stringAdapter.toJson(writer, value_.password_recovery_publickey)
        writer.endObject()
    }

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(")
        append("JsonCaptcha")
        append(')')
    }
}
