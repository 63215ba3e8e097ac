/*
 * Converts between JSON and JsonMatchContent, where both "room_id" and "abo_id" are required.
 * fromJson collects the two fields in nullable locals while scanning keys in any order, and builds
 * the object only after the whole JSON object is consumed; toJson writes room_id and then abo_id.
 */
package net.jalvivia.android.api.xl.models.blind.date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonMatchContentJsonAdapter(moshi: Moshi) : JsonAdapter<JsonMatchContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("room_id", "abo_id")
    private val roomIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "room_id")
    private val aboIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "abo_id")

    override fun fromJson(reader: JsonReader): JsonMatchContent {
        var roomId: String? = null
        var aboId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes 0 and 1 follow the order of names given to options, so reordering that
                // list without these branches would swap the fields.
                0 -> roomId = roomIdAdapter.fromJson(reader) ?: throw unexpectedNull("room_id", "room_id", reader)
                1 -> aboId = aboIdAdapter.fromJson(reader) ?: throw unexpectedNull("abo_id", "abo_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // room_id is checked first, so when both keys are missing the error names room_id.
        return JsonMatchContent(
            room_id = roomId ?: throw missingProperty("room_id", "room_id", reader),
            abo_id = aboId ?: throw missingProperty("abo_id", "abo_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonMatchContent?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("room_id")
        roomIdAdapter.toJson(writer, value.room_id)
        writer.name("abo_id")
        aboIdAdapter.toJson(writer, value.abo_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonMatchContent)"
}
