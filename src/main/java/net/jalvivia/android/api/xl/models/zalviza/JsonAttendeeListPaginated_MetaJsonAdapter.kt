/*
 * Converts JsonAttendeeListPaginated.Meta to and from a JSON object with the keys "links" and
 * "total". When reading, "links" goes to the Links adapter taken from Moshi and "total" goes to
 * the Int adapter. Reading fails if either value is an explicit null or is absent, and unknown
 * keys are skipped. Writing emits both keys in that fixed order.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonAttendeeListPaginated_MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAttendeeListPaginated.Meta>() {

    /**
     * The order here fixes the indices that selectName returns: 0 for "links" and 1 for "total".
     * Reordering these means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "links",
        "total"
    )

    private val linksAdapter: JsonAdapter<JsonAttendeeListPaginated.Links> =
        moshi.adapter(JsonAttendeeListPaginated.Links::class.java, emptySet(), "links")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): JsonAttendeeListPaginated.Meta {
        var links: JsonAttendeeListPaginated.Links? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
                0 -> links = linksAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "links", "links", reader
                )
                1 -> total = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "total", "total", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked only after the whole object has been consumed. A missing key is
        // therefore reported after endObject, not partway through the stream.
        return JsonAttendeeListPaginated.Meta(
            links = links ?: throw missingProperty("links", "links", reader),
            total = total ?: throw missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonAttendeeListPaginated.Meta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonAttendeeListPaginated.Meta)"
}
