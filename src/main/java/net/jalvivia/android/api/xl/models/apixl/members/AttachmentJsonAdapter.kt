/*
 * Reads and writes Attachment as a JSON object whose type and content strings are both required.
 * fromJson rejects an explicit null as soon as it is read, and it rejects a missing key once the
 * object closes. As a result every Attachment it builds holds both strings. toJson writes both
 * keys in that order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attachment>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun fromJson(reader: JsonReader): Attachment {
        var type: String? = null
        var content: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails right away with unexpectedNull, naming the
                    // property and its JSON key.
                    type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("content", "content", reader)
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped along with their whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key fails with missingProperty. No default-argument path is used, so no
        // reflective constructor is needed.
        return Attachment(type ?: throw
            Util.missingProperty("type", "type", reader), content ?: throw
            Util.missingProperty("content", "content", reader))

    }

    override fun toJson(writer: JsonWriter, value_: Attachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "Attachment" + ")"
}
