/*
 * Converts UserAction to and from a JSON object with the keys room_id, action and element, as a
 * Moshi adapter. fromJson reads the object in one pass and keeps each known key in a local
 * nullable. It builds UserAction only after endObject, so a missing or null field throws a
 * JsonDataException. toJson writes the three keys in a fixed order. The two text fields share one
 * String adapter, and element is delegated to the adapter Moshi supplies for UserActionEvent.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserActionJsonAdapter(moshi: Moshi) : JsonAdapter<UserAction>() {
    /**
     * The order of these names sets the selectName results: room_id is 0, action is 1 and element
     * is 2. Reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room_id", "action", "element")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "roomId")

    private val userActionEventAdapter: JsonAdapter<UserActionEvent> =
        moshi.adapter(UserActionEvent::class.java, emptySet(), "element")

    override fun toString(): String = "GeneratedJsonAdapter(UserAction)"

    override fun fromJson(reader: JsonReader): UserAction {
        var roomId: String? = null
        var action: String? = null
        var element: UserActionEvent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit null, such as "action":
            // null, throws unexpectedNull at once.
            when (reader.selectName(options)) {
                0 -> roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "room_id", reader)
                1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                2 -> element = userActionEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("element",
                    "element", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"room_id":"r1","action":"tap"} reaches this point with element still null and
        // throws missingProperty.
        return UserAction(
            roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            element = element ?: throw Util.missingProperty("element", "element", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room_id")
        stringAdapter.toJson(writer, value_.roomId)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("element")
        userActionEventAdapter.toJson(writer, value_.element)
        writer.endObject()
    }
}
