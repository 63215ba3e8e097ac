/*
 * Converts JsonVideoRoomInfo to and from a JSON object with one key, "pseudo". Because the
 * property has no default value, there is no mask or reflective constructor. A missing key and an
 * explicit null both produce a null pseudo. Unknown keys are skipped together with their values.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonVideoRoomInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonVideoRoomInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pseudo")

    private val pseudoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pseudo")

    override fun fromJson(reader: JsonReader): JsonVideoRoomInfo {
        var pseudo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pseudo = pseudoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The local stays null unless "pseudo" was read, so the primary constructor covers every
        // case.
        return JsonVideoRoomInfo(
                pseudo = pseudo
        )
    }

    /**
     * Writes "pseudo" even when it is null; a null MemberLink object itself is rejected instead.
     */
    override fun toJson(writer: JsonWriter, value_: JsonVideoRoomInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pseudo")
        pseudoAdapter.toJson(writer, value_.pseudo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonVideoRoomInfo)"
}
