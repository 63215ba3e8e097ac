/*
 * Reads and writes JsonAbTest as a JSON object with integer keys id and group_id, ignoring unknown
 * keys. Both values are required. A JSON null fails as soon as it is read, and a key absent from
 * the object fails after the object closes, so no default-arguments constructor is involved.
 * toJson writes id, then group_id.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.me.abtests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JsonAbTestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAbTest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "group_id")

    /**
     * One Int adapter serves both fields, since both are primitive Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): JsonAbTest {
        var id: Int? = null
        var groupId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nullable locals let the code after the loop tell an absent key from a value
                // that was read, and a repeated key keeps the last value read.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "group_id",
                    "group_id",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3} reads id but leaves groupId null, so the missing-property exception
        // for group_id is thrown.
        return JsonAbTest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            group_id = groupId ?: throw Util.missingProperty("group_id", "group_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonAbTest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("group_id")
        intAdapter.toJson(writer, value.group_id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "JsonAbTest" + ")"
    }
}
