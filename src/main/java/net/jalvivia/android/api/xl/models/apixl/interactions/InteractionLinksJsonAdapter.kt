/*
 * Converts InteractionLinks to and from a JSON object with the keys sender and receiver. Reading
 * accepts the keys in any order, skips unknown ones and leaves any missing key null. Writing
 * always emits both keys, sender first.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InteractionLinksJsonAdapter(moshi: Moshi) : JsonAdapter<InteractionLinks>() {

    private val options = JsonReader.Options.of("sender", "receiver")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "sender")

    override fun fromJson(reader: JsonReader): InteractionLinks {
        reader.beginObject()
        var sender: String? = null
        var receiver: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is sender and 1 is receiver, following the order in options. Any other
                // key gets -1 and falls through to the skip branch.
                0 -> sender = stringAdapter.fromJson(reader)
                1 -> receiver = stringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InteractionLinks(sender, receiver)
    }

    override fun toJson(writer: JsonWriter, value: InteractionLinks?) {
        // Null values throw instead of writing JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sender")
        stringAdapter.toJson(writer, value.sender)
        writer.name("receiver")
        stringAdapter.toJson(writer, value.receiver)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InteractionLinks)"
}
