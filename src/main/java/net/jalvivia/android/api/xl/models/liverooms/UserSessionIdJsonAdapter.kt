/*
 * Reads and writes UserSessionId as a JSON object with the single key websocket_session_id. Unlike
 * the other adapters here, it accepts both a JSON null and an absent key. In either case the id is
 * left null, and fromJson never throws for missing data.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserSessionIdJsonAdapter(moshi: Moshi) : JsonAdapter<UserSessionId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("websocket_session_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "websocket_session_id")

    override fun toString(): String = "GeneratedJsonAdapter(UserSessionId)"

    override fun fromJson(reader: JsonReader): UserSessionId {
        var websocketSessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key keeps the last value, so an explicit null overwrites any earlier
                // string.
                0 -> websocketSessionId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} and {"websocket_session_id":null} both yield UserSessionId(null).
        return UserSessionId(
            websocket_session_id = websocketSessionId
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSessionId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("websocket_session_id")
        // A null id is passed to the String adapter unchanged. Whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.websocket_session_id)
        writer.endObject()
    }
}
