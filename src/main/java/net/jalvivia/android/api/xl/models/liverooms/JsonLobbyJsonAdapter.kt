/*
 * Reads and writes JsonLobby as a JSON object with two integer keys. fromJson gathers both values
 * in any order and skips unknown keys, then requires both to be present; toJson writes them back
 * in a fixed order.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonLobbyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonLobby>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "lobby_screen_waiting_time", "max_attendees"
    )

    /**
     * One Int adapter serves both fields; the name passed here only labels it and does not limit
     * it to lobby_screen_waiting_time.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "lobby_screen_waiting_time"
    )

    override fun fromJson(reader: JsonReader): JsonLobby {
        var lobbyScreenWaitingTime: Int? = null
        var maxAttendees: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws unexpectedNull rather than leaving
                // the field unset.
                0 -> lobbyScreenWaitingTime = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "lobby_screen_waiting_time", "lobby_screen_waiting_time", reader
                )

                1 -> maxAttendees = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "max_attendees", "max_attendees", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both keys are required: {"max_attendees": 10} on its own throws missingProperty for
        // lobby_screen_waiting_time, while an unknown extra key is simply ignored.
        return JsonLobby(
            lobby_screen_waiting_time = lobbyScreenWaitingTime ?: throw missingProperty(
                "lobby_screen_waiting_time", "lobby_screen_waiting_time", reader
            ),
            max_attendees = maxAttendees ?: throw missingProperty(
                "max_attendees", "max_attendees", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonLobby?) {
        // A null value is refused here; callers that want null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lobby_screen_waiting_time")
        intAdapter.toJson(writer, value_.lobby_screen_waiting_time)

        writer.name("max_attendees")
        intAdapter.toJson(writer, value_.max_attendees)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonLobby)"
    }
}
