/*
 * Reads and writes PasswordRecoveryMetas as a JSON object with one optional "captcha_response"
 * string. There is no null or missing check. So {}, {"captcha_response":null} and an object of
 * only unknown keys all yield captcha_response = null.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PasswordRecoveryMetasJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordRecoveryMetas>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("captcha_response")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "captcha_response")

    override fun fromJson(reader: JsonReader): PasswordRecoveryMetas {
        var captcha_response: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key replaces the earlier value, even with null.
                0 -> captcha_response = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PasswordRecoveryMetas(captcha_response = captcha_response)
    }

    override fun toJson(writer: JsonWriter, value_: PasswordRecoveryMetas?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("captcha_response")
        // The name is always written, so a null captcha_response is passed straight on to
        // stringAdapter.
        stringAdapter.toJson(writer, value_.captcha_response)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PasswordRecoveryMetas)"
}
