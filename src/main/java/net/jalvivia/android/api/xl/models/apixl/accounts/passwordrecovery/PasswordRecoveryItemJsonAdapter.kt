/*
 * Reads and writes PasswordRecoveryItem as a JSON object whose single required "email" key holds a
 * string. Unknown keys are skipped. A JSON null for email is rejected as soon as it is read, while
 * a missing email is rejected only after the whole object has been consumed.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordRecoveryItemJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordRecoveryItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): PasswordRecoveryItem {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "email" key keeps the last value read.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Util errors name both the Kotlin property and the JSON key, which are the same string
        // here.
        return PasswordRecoveryItem(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PasswordRecoveryItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PasswordRecoveryItem)"
}
