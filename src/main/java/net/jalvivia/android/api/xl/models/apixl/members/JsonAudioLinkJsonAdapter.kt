/*
 * Converts JsonAudioLink to and from a JSON object with a single string key, "link". Other keys
 * are skipped when reading. fromJson requires link to be present and non-null, raises a separate
 * error for each failure, and then passes the string to the JsonAudioLink constructor. toJson
 * writes only the link key and throws on a null value unless the adapter is wrapped with
 * nullSafe().
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonAudioLinkJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAudioLink>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("link")

    private val linkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonAudioLink)"
    }

    override fun fromJson(reader: JsonReader): JsonAudioLink {
        reader.beginObject();
        var link: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }
                0 -> {
                    // A JSON null here throws at once. A repeated link key keeps its last value.
                    link = linkAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "link", "link", reader
                        )
                }

            }
        }
        reader.endObject();
        // Reached when the object ended with no link key.
        if (link == null) {
            throw Util.missingProperty("link", "link", reader)
        }

        return JsonAudioLink(link)
    }

    override fun toJson(writer: JsonWriter, value: JsonAudioLink?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject();

        writer.name("link");
        linkAdapter.toJson(writer, value.link);

        writer.endObject();
    }
}
