/*
 * Reads and writes PasswordChange as a JSON object with the required keys oldPassword and
 * password, both handled by one non-null String adapter from Moshi. Neither property has a
 * default, so no bit mask or reflective constructor is involved. Instead, fromJson fails when a
 * key is missing or null.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordChangeJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordChange>() {

    private val options: JsonReader.Options = JsonReader.Options.of("oldPassword", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "oldPassword")

    override fun toString(): String = "GeneratedJsonAdapter(PasswordChange)"

    override fun fromJson(reader: JsonReader): PasswordChange {
        var oldPassword: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is not stored; Util.unexpectedNull supplies a
                // JsonDataException, which is thrown.
                0 -> oldPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPassword", "oldPassword", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty throws. For example,
        // {"password":"x"} fails on oldPassword.
        return PasswordChange(
            oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PasswordChange?) {
        // A null value is rejected. Otherwise both strings are written, oldPassword first.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldPassword")
        stringAdapter.toJson(writer, value_.oldPassword)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
