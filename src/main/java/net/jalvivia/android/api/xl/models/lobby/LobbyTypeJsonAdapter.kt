/*
 * Converts LobbyType to and from a JSON object with the keys lobby_type and websocket_session_id.
 * fromJson gathers both strings in one pass, skips unknown keys and constructs LobbyType only
 * after the closing brace. An absent key therefore throws missingProperty, and an explicit null
 * throws unexpectedNull. toJson writes lobby_type first, then websocket_session_id.
 */
package net.jalvivia.android.api.xl.models.lobby

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LobbyTypeJsonAdapter(moshi: Moshi) : JsonAdapter<LobbyType>() {
    /**
     * lobby_type maps to index 0 and websocket_session_id to index 1 in the when below, so these
     * positions must stay aligned with its branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lobby_type",
        "websocket_session_id")

    /**
     * One String adapter serves both fields because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "lobbyType")

    override fun toString(): String = "GeneratedJsonAdapter(LobbyType)"

    override fun fromJson(reader: JsonReader): LobbyType {
        var lobbyType: String? = null
        var websocketSessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lobbyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lobbyType",
                    "lobby_type", reader)
                1 -> websocketSessionId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("websocketSessionId",
                        "websocket_session_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"websocket_session_id":"s9","lobby_type":"public"} succeeds whatever the key
        // order. Dropping websocket_session_id throws missingProperty here.
        return LobbyType(
            lobbyType = lobbyType ?: throw Util.missingProperty("lobbyType", "lobby_type", reader),
            websocketSessionId = websocketSessionId ?: throw Util.missingProperty("websocketSessionId",
                "websocket_session_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LobbyType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lobby_type")
        stringAdapter.toJson(writer, value_.lobbyType)
        writer.name("websocket_session_id")
        stringAdapter.toJson(writer, value_.websocketSessionId)
        writer.endObject()
    }
}
