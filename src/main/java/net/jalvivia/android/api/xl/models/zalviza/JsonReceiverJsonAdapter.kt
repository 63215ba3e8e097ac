/*
 * Converts between a JSON object and JsonReceiver using Moshi, with all four fields as non-null
 * strings read and written through one shared String adapter. fromJson matches names against the
 * options table, skips unknown names along with their values, and builds the receiver only after
 * the object closes. A JSON null for any field throws unexpectedNull, and an absent field throws
 * missingProperty. toJson writes the four names in a fixed order.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class JsonReceiverJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonReceiver>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
 "email", "gender")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
 "first_name")

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("JsonReceiver").append(')') }

    public override fun fromJson(reader: JsonReader): JsonReceiver {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var gender: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated name overwrites the value read earlier.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("first_name", "first_name", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("last_name", "last_name", reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                3 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                        "gender", reader)
            }
        }
        reader.endObject()
        // Each field is checked here in argument order, so the first missing one names the error.
        return JsonReceiver(firstName ?: throw Util.missingProperty("first_name", "first_name",
            reader), lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
 email ?: throw Util.missingProperty("email", "email", reader), gender ?: throw
                Util.missingProperty("gender", "gender", reader))
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value: JsonReceiver?) {
        // A null receiver is rejected before anything is written, so callers that need null output
        // must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.first_name)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.last_name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.endObject()
    }
}
