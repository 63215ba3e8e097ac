/*
 * Converts JsonZalviZa to and from a JSON object whose only key, social_events, holds a list of
 * detail events. Each element is read and written by the list adapter Moshi supplies for
 * JsonDetailEvent. Reading ignores other keys and fails if the list is absent or null.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonZalviZaJsonAdapter(moshi: Moshi) : JsonAdapter<JsonZalviZa>() {

    /**
     * Only social_events is recognised, so selectName returns 0 for it and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("social_events")

    /**
     * The list type must be built with Types.newParameterizedType because
     * List<JsonDetailEvent>::class cannot carry its element type at runtime.
     */
    private val eventsAdapter: JsonAdapter<List<JsonDetailEvent>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, JsonDetailEvent::class.java),
            emptySet(),
            "social_events"
        )

    override fun fromJson(reader: JsonReader): JsonZalviZa {
        reader.beginObject()
        var zalviZa: List<JsonDetailEvent>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later social_events key replaces any list read earlier.
                0 -> zalviZa = eventsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("social_events", "social_events", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A JSON object without social_events, such as {}, raises a missing-property error.
        return JsonZalviZa(
            zalviZa = zalviZa ?: throw Util.missingProperty("social_events", "social_events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, events: JsonZalviZa?) {
        // A null value throws, so callers must wrap this adapter to write nullable values.
        if (events == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("social_events")
        eventsAdapter.toJson(writer, events.zalviZa)

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(JsonZalviZa)"
}
