/*
 * Converts Message to and from a JSON object whose keys match the property names, except that
 * sender_id maps to senderId. Reading walks the object's keys once and matches each key by index
 * against a fixed option table. It keeps the value for each key in a local variable and builds the
 * Message only after the closing brace. Because of this, a required key that is absent fails at
 * the end, while a required key given as JSON null fails at once. Writing emits the eight keys in
 * one fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

/**
 * Message → id, content, type, sender_id, read, date, direction [, pictures]
 */
class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * The order of these keys fixes the index that selectName returns, and the when in fromJson
     * depends on that index. If you reorder one without the other, values land in the wrong
     * fields; for example, swapping "id" and "content" here would store the content text in id.
     */
    private val options = JsonReader.Options.of("id", "content", "type", "sender_id", "read", "date", "direction", "pictures")
    /**
     * All five string-valued keys share this one adapter. The trailing "id" is only a label passed
     * to Moshi and does not limit the adapter to the id key.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * The boxed Boolean class is used so that a JSON null for read can be read and written.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "read")
    private val dateAdapter = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "date")
    private val pictureListAdapter = moshi.adapter<List<Picture>?>(Types.newParameterizedType(List::class.java, Picture::class.java), emptySet(), "pictures")

    override fun fromJson(reader: JsonReader): Message {
        reader.beginObject()
        var id: String? = null
        var content: String? = null
        var type: String? = null
        var senderId: String? = null
        var read: Boolean? = null
        var date: OffsetDateTime? = null
        var direction: String? = null
        var pictures: List<Picture>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given as JSON null throws here, at once, instead of reaching the
                // missing-property check. If a key appears twice, the later value overwrites the
                // earlier one. The same applies to each required key below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> senderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId", "sender_id", reader)
                // There is no null check here, so read = null results both from an explicit null
                // and from an absent key.
                4 -> read = booleanAdapter.fromJson(reader)
                5 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                6 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
                // Like read, pictures stays null when the key is absent or given as null.
                7 -> pictures = pictureListAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key has both its name and its value consumed, so the loop stays
                    // aligned on the next key. For example, a nested "extra":{...} entry is
                    // ignored completely.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any required-field check. As a result, a
        // missing-property error is raised with the reader already past this object.
        reader.endObject()
        // Any required local that is still null was never present in the JSON. The error names
        // both the Kotlin property and the JSON key, for example senderId and sender_id.
        return Message(
            id ?: throw Util.missingProperty("id", "id", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            senderId ?: throw Util.missingProperty("senderId", "sender_id", reader),
            read,
            date ?: throw Util.missingProperty("date", "date", reader),
            direction ?: throw Util.missingProperty("direction", "direction", reader),
            pictures
        )
    }

    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The name of every key is written even when read or pictures is null. Whether a null
        // value then appears in the output is left to the writer.
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("content"); stringAdapter.toJson(writer, value_.content)
        writer.name("type"); stringAdapter.toJson(writer, value_.type)
        writer.name("sender_id"); stringAdapter.toJson(writer, value_.senderId)
        writer.name("read"); booleanAdapter.toJson(writer, value_.read)
        writer.name("date"); dateAdapter.toJson(writer, value_.date)
        writer.name("direction"); stringAdapter.toJson(writer, value_.direction)
        writer.name("pictures"); pictureListAdapter.toJson(writer, value_.pictures)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Message)"
}
