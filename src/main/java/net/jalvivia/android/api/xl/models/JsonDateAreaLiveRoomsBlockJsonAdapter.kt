/*
 * Converts JSON objects to and from JsonDateAreaLiveRoomsBlock with Moshi. fromJson reads
 * is_active and the two room lists, skips unknown keys, and then calls the constructor directly.
 * Absent lists become empty lists, while an absent is_active throws. toJson always writes all
 * three keys, and each list element goes through the JsonDateAreaBlock adapter that Moshi resolves
 * for the list type.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonDateAreaLiveRoomsBlockJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonDateAreaLiveRoomsBlock>() {
    /**
     * Indices 0 to 2 here are the values matched by the when in fromJson.
     */
    private val options =
        JsonReader.Options.of(
            "is_active",
            "for_you",
            "public"
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(), "is_active"
        )
    /**
     * One list adapter is shared by for_you and public, since both hold JsonDateAreaBlock
     * elements.
     */
    private val jsonDateAreaBlockAdapter =
        moshi.adapter<List<JsonDateAreaBlock>>(
            Types.newParameterizedType(
                List::class.java,
                JsonDateAreaBlock::class.java
            ), emptySet(), "for_you"
        )

    override fun toString(): String = "GeneratedJsonAdapter(JsonDateAreaLiveRoomsBlock)"

    override fun fromJson(reader: JsonReader): JsonDateAreaLiveRoomsBlock {
        var isActive: Boolean? = null
        var forYou: List<JsonDateAreaBlock>? = null
        var publicRooms: List<JsonDateAreaBlock>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_active",
                        "is_active",
                        reader
                    )
                }
                1 -> {
                    // An explicit JSON null fails even for the lists, because only an absent key
                    // falls back to the empty default.
                    forYou = jsonDateAreaBlockAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "for_you",
                        "for_you",
                        reader
                    )
                }
                2 -> {
                    publicRooms = jsonDateAreaBlockAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "public_",
                        "public",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // The ?: emptyList() fallbacks repeat the data class defaults, so no defaults constructor
        // or bit mask is needed. If those defaults change, these fallbacks must change with them.
        return JsonDateAreaLiveRoomsBlock(
            is_active = isActive ?: throw Util.missingProperty("is_active", "is_active", reader),
            for_you = forYou ?: emptyList(),
            `public` = publicRooms ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonDateAreaLiveRoomsBlock?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("is_active")
        // is_active is a non-null Boolean, so this always writes true or false.
        booleanAdapter.toJson(writer, value.is_active)
        writer.name("for_you")
        jsonDateAreaBlockAdapter.toJson(writer, value.for_you)
        writer.name("public")
        jsonDateAreaBlockAdapter.toJson(writer, value.`public`)
        writer.endObject()
    }
}
