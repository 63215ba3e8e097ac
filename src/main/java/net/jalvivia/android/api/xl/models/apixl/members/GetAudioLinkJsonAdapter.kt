/*
 * Converts GetAudioLink to and from a JSON object whose only recognised key is "meta", and passes
 * that value to a Meta adapter obtained from Moshi. Reading raises separate errors for a meta that
 * is present but null and for one that is missing. Writing refuses a null GetAudioLink unless the
 * adapter is wrapped with nullSafe().
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.jalvivia.android.api.xl.models.apixl.interactions.Meta

class GetAudioLinkJsonAdapter(moshi: Moshi) : JsonAdapter<GetAudioLink>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("meta")

    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetAudioLink)"
    }

    override fun fromJson(reader: JsonReader): GetAudioLink {
        reader.beginObject();
        var meta: Meta? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }
                0 -> {
                    // An explicit JSON null fails here because the field is non-nullable. If the
                    // key repeats, the last value wins.
                    meta = metaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "meta", "meta", reader
                        )
                }

            }
        }
        reader.endObject();

        // This is reached only when no meta key appeared in the object. The check comes after
        // endObject, so the whole object has been consumed first.
        if (meta == null) {
            throw Util.missingProperty("meta", "meta", reader)
        }

        return GetAudioLink(meta)
    }

    override fun toJson(writer: JsonWriter, value: GetAudioLink?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject();

        writer.name("meta");
        metaAdapter.toJson(writer, value.meta);

        writer.endObject();
    }
}
