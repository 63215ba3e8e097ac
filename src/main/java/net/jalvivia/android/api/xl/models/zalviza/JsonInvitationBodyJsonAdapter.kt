/*
 * Converts JsonInvitationBody to and from a JSON object with Moshi, handing the sender and
 * receiver values to their own adapters. Both keys are required. An explicit null throws
 * unexpectedNull inside the read loop, and an absent key throws missingProperty after it. Neither
 * property has a default, so the constructor is called directly, with no mask and no reflection.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class JsonInvitationBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonInvitationBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sender", "receiver")

    private val senderAdapter: JsonAdapter<JsonSender> =
        moshi.adapter<JsonSender>(JsonSender::class.java, emptySet(), "sender")

    private val receiverAdapter: JsonAdapter<JsonReceiver> =
        moshi.adapter<JsonReceiver>(JsonReceiver::class.java, emptySet(), "receiver")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsonInvitationBody").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonInvitationBody {
        var sender: JsonSender? = null
        var receiver: JsonReceiver? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options, or -1 for an unknown key, which is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> sender = senderAdapter.fromJson(reader) ?: throw unexpectedNull("sender", "sender", reader)
                1 -> receiver = receiverAdapter.fromJson(reader) ?: throw unexpectedNull("receiver_", "receiver", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears more than once, the last value read is used.
        return JsonInvitationBody(
            sender = sender ?: throw missingProperty("sender", "sender", reader),
            receiver = receiver ?: throw missingProperty("receiver_", "receiver", reader)
        )
    }

    /**
     * Both keys are always written, sender first. A null value throws unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: JsonInvitationBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sender")
        senderAdapter.toJson(writer, value_.sender)
        writer.name("receiver")
        receiverAdapter.toJson(writer, value_.receiver)
        writer.endObject()
    }
}
