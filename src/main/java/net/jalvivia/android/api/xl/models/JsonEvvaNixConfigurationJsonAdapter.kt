/*
 * Reads and writes JsonEvvaNixConfiguration as a two-key JSON object using primitive Int and Long
 * adapters. Neither parameter has a default, so the fields are collected as nullable locals and
 * passed straight to the constructor, with no mask or reflection involved.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for JsonEvvaNixConfiguration; both fields are required and non-null, so a
 * missing or null key fails the whole parse.
 */
class JsonEvvaNixConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonEvvaNixConfiguration>() {

    /**
     * Index 0 is max_attendees and index 1 is duration, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_attendees", "duration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "max_attendees")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): JsonEvvaNixConfiguration {
        reader.beginObject()
        var maxAttendees: Int? = null
        var duration: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A later duplicate key replaces the earlier value, and unknown keys fall to -1
                // and are skipped along with their values.
                0 -> maxAttendees = (this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max_attendees", "max_attendees", reader))
                1 -> duration = (this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader))
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported as missingProperty only
        // once the whole object has been consumed.
        return JsonEvvaNixConfiguration(
            max_attendees = maxAttendees ?: throw Util.missingProperty("max_attendees", "max_attendees", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: JsonEvvaNixConfiguration?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("max_attendees")
        // Both keys are always written, in the same order that options lists them.
        this.intAdapter.toJson(writer, value.max_attendees)
        writer.name("duration")
        this.longAdapter.toJson(writer, value.duration)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("JsonEvvaNixConfiguration").append(')') }
}
