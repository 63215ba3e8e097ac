/*
 * Converts between a JSON object with keys max_duration and min_duration and a JsonAudioPrompts
 * value. fromJson walks the object's names once, matches each one against options by index, and
 * reads each value through the shared intAdapter. toJson writes the same two names back in a fixed
 * order. Both keys are required and neither may be null, so a read fails rather than build a
 * partial value.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonAudioPromptsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAudioPrompts>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("max_duration", "min_duration")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "max_duration")

    override fun fromJson(reader: JsonReader): JsonAudioPrompts {
        reader.beginObject()
        var maxDuration: Int? = null
        var minDuration: Int? = null
        while (reader.hasNext()) {
            // selectName returns the name's index in options (0 for max_duration, 1 for
            // min_duration), or -1 when the name is not listed; if a key appears twice, the later
            // value replaces the earlier one.
            when (reader.selectName(options)) {
                0 ->
                    maxDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "max_duration",
                      "max_duration",
                      reader
                    )
                1 ->
                    minDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "min_duration",
                      "min_duration",
                      reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Needed after the loop: hasNext turns false at the closing brace, and endObject consumes
        // it so the reader is placed after this object.
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing
        // property; e.g. {"max_duration": 30} fails on min_duration.
        return JsonAudioPrompts(
            max_duration = maxDuration ?: throw Util.missingProperty(
                "max_duration", "max_duration", reader
            ),
            min_duration = minDuration ?: throw Util.missingProperty(
                "min_duration", "min_duration", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonAudioPrompts?) {
        // Null input is rejected here; callers that must write nulls need the nullSafe wrapper of
        // this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_duration")
        intAdapter.toJson(writer, value_.max_duration)
        writer.name("min_duration")
        intAdapter.toJson(writer, value_.min_duration)
        writer.endObject()
    }

    /**
     * Yields fixed text naming the model type, GeneratedJsonAdapter(JsonAudioPrompts); the number
     * given to buildString only sets the starting capacity.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("JsonAudioPrompts")
        append(')')
    }
}
