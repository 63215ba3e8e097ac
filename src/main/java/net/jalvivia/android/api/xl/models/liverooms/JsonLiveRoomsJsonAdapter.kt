/*
 * Converts JSON objects with the keys start_date, end_date, active and rooms to and from
 * JsonLiveRooms. Each field's value goes through an adapter fetched once from the supplied Moshi
 * instance. fromJson collects values into nullable locals in whatever order the keys appear and
 * builds the object only after the closing brace is read. toJson writes all four keys in a fixed
 * order, and only end_date may be null or absent.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.time.OffsetDateTime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JsonLiveRoomsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonLiveRooms>() {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start_date", "end_date", "active", "rooms"
    )

    private val startDateAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java, emptySet(), "start_date"
    )

    /**
     * Uses the same date type as startDateAdapter but is declared nullable, so a JSON null for
     * end_date is stored instead of rejected.
     */
    private val endDateAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
        OffsetDateTime::class.java, emptySet(), "end_date"
    )

    private val activeAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "active"
    )

    private val roomsAdapter: JsonAdapter<List<JsonLiveRoom>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, JsonLiveRoom::class.java),
        emptySet(), "rooms"
    )

    override fun fromJson(reader: JsonReader): JsonLiveRooms {
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var active: Boolean? = null
        var rooms: List<JsonLiveRoom>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> startDate = startDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "start_date", "start_date", reader
                )

                1 -> endDate = endDateAdapter.fromJson(reader)

                2 -> active = activeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "active", "active", reader
                )

                3 -> rooms = roomsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "rooms", "rooms", reader
                )

                -1 -> {
                    // Keys not listed in options are skipped together with their values, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required key that never appeared leaves its local null and throws missingProperty; for
        // example, an object with only start_date and active fails on rooms.
        return JsonLiveRooms(
            startDate ?: throw missingProperty("start_date", "start_date", reader),
            endDate,
            active ?: throw missingProperty("active", "active", reader),
            rooms ?: throw missingProperty("rooms", "rooms", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonLiveRooms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("start_date")
        startDateAdapter.toJson(writer, value_.start_date)

        writer.name("end_date")
        endDateAdapter.toJson(writer, value_.end_date)

        writer.name("active")
        activeAdapter.toJson(writer, value_.active)

        writer.name("rooms")
        roomsAdapter.toJson(writer, value_.rooms)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonLiveRooms)"
    }
}
