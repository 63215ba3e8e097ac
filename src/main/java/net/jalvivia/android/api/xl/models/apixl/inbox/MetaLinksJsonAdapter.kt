/*
 * Converts MetaLinks to and from a JSON object with a single optional string key, next. Every
 * other key is skipped.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * MetaLinks → next
 */
class MetaLinksJsonAdapter(moshi: Moshi) : JsonAdapter<MetaLinks>() {
    private val options = JsonReader.Options.of("next")
    /**
     * This adapter is typed String?, and the result is stored without a null check, so a JSON null
     * for next is accepted.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "next")

    override fun fromJson(reader: JsonReader): MetaLinks {
        reader.beginObject()
        var next: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> next = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no required fields, so an empty object {} yields MetaLinks(null).
        return MetaLinks(next)
    }

    override fun toJson(writer: JsonWriter, value_: MetaLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The next key is always written, and a null value is passed on to the writer.
        writer.name("next"); stringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(MetaLinks)"
}
