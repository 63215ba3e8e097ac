/*
 * Reads and writes JsonAccountAuthentication with Moshi, mapping the single
 * "connected_with_password" key. fromJson walks the object, passes a matched value to a boxed
 * Boolean adapter, and skips unknown names. It then builds the result directly, because an absent
 * key just leaves null and needs no defaults mask. If the key repeats, the last value wins. toJson
 * rejects a null root and always writes the key, even when its value is null.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonAccountAuthenticationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAccountAuthentication>() {
    /**
     * Index 0 of these options is the branch matched in the when block of fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("connected_with_password")

    /**
     * javaObjectType requests the boxed Boolean, whose Moshi adapter is null-safe, so a JSON null
     * reads as null.
     */
    private val connectedWithPasswordAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "connectedWithPassword")

    override fun toString(): String = "GeneratedJsonAdapter(JsonAccountAuthentication)"

    override fun fromJson(reader: JsonReader): JsonAccountAuthentication {
        reader.beginObject()
        var connectedWithPassword: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> connectedWithPassword = connectedWithPasswordAdapter.fromJson(reader)
                -1 -> {
                    // Both name and value are skipped, so the reader is positioned at the next
                    // entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonAccountAuthentication(
            connectedWithPassword = connectedWithPassword
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonAccountAuthentication?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connected_with_password")
        connectedWithPasswordAdapter.toJson(writer, value_.connectedWithPassword)
        writer.endObject()
    }
}
