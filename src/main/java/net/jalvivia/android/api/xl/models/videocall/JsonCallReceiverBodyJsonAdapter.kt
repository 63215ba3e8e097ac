/*
 * Converts a call-receiver body between JSON and JsonCallReceiverBody, using the keys receiver,
 * audio_only and meta. The init block resolves one Moshi adapter per field type, and fromJson and
 * toJson hand each value to those adapters. The nested meta object goes through the JsonMetaOrigin
 * adapter. Reading requires all three keys, and writing passes the boolean through
 * BooleanStringWriter.
 */
package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import app.preferences.options.BooleanStringWriter

class JsonCallReceiverBodyJsonAdapter(moshi: Moshi) : JsonAdapter<JsonCallReceiverBody>() {
    /**
     * Key table whose positions 0, 1 and 2 are the indexes that fromJson matches on. Reordering
     * the names in init without reordering the when branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val metaOriginAdapter: JsonAdapter<JsonMetaOrigin>
    override fun fromJson(reader: JsonReader): JsonCallReceiverBody {
        reader.beginObject()
        // Each field starts as null so that a key absent from the input can be detected after the
        // loop. A key that appears twice keeps its last value.
        var receiver_: String? = null
        var audio_only: Boolean? = null
        var meta: JsonMetaOrigin? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a key that is present fails here at once, reporting property
                // receiver_ and JSON name receiver, rather than being treated as missing.
                0 -> receiver_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "receiver_",
                    "receiver",
                    reader
                )
                1 -> audio_only = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "audio_only",
                    "audio_only",
                    reader
                )
                2 -> meta =
                    metaOriginAdapter.fromJson(reader) ?: throw unexpectedNull("meta", "meta", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order: audio_only, meta, receiver gives selectName results 1, 2,
        // 0. Any field still null here raises a missing-property error.
        return JsonCallReceiverBody(
            receiver_ ?: throw missingProperty("receiver_", "receiver", reader),
            audio_only ?: throw missingProperty("audio_only", "audio_only", reader),
            meta ?: throw missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonCallReceiverBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receiver")
        stringAdapter.toJson(writer, value.receiver)
        writer.name("audio_only")
        // The boolean is written by BooleanStringWriter.write, which is given the boolean adapter,
        // the writer and the name meta.
        BooleanStringWriter.write(value.audio_only, booleanAdapter, writer, "meta")
        metaOriginAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonCallReceiverBody)"
    }

    init {
        options = JsonReader.Options.of("receiver", "audio_only", "meta")
        stringAdapter =
            moshi.adapter(String::class.java, emptySet(), "receiver")
        booleanAdapter = moshi.adapter(
            Boolean::class.javaPrimitiveType!!, emptySet(), "audio_only"
        )
        metaOriginAdapter = moshi.adapter(JsonMetaOrigin::class.java, emptySet(), "meta")
    }
}
