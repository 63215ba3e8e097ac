/*
 * Maps JsonEcoModel to and from an object with two required string keys, current_message and
 * next_messages, using one shared String adapter for both. Unknown keys are skipped on read, and
 * toJson writes both keys in that fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.rights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonEcoModelJsonAdapter(moshi: Moshi) : JsonAdapter<JsonEcoModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("current_message", "next_messages")

    /**
     * The "currentMessage" label only names this adapter when it is created; the same adapter also
     * serves nextMessages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currentMessage")

    override fun fromJson(reader: JsonReader): JsonEcoModel {
        var currentMessage: String? = null
        var nextMessages: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options, so any reordering of the names there must
            // be matched here; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> currentMessage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentMessage", "current_message", reader)
                1 -> nextMessages = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextMessages", "next_messages", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so when both are absent the error reports
        // current_message.
        return JsonEcoModel(
            currentMessage = currentMessage
                ?: throw Util.missingProperty("currentMessage", "current_message", reader),
            nextMessages = nextMessages
                ?: throw Util.missingProperty("nextMessages", "next_messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonEcoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_message")
        stringAdapter.toJson(writer, value_.currentMessage)
        writer.name("next_messages")
        stringAdapter.toJson(writer, value_.nextMessages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonEcoModel)"
}
