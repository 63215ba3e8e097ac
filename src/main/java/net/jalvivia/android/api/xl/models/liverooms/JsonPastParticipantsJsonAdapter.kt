/*
 * Converts JSON objects with a date and a participants array to and from JsonPastParticipants. The
 * date and each Member are handled by adapters that the supplied Moshi instance provides. fromJson
 * accepts the two keys in any order and skips any others, and toJson always writes date before
 * participants.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.time.OffsetDateTime

import net.jalvivia.android.api.xl.models.apixl.members.Member

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JsonPastParticipantsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonPastParticipants>() {

    /**
     * Index 0 is date and index 1 is participants, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "participants")

    private val dateAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java, emptySet(), "date"
    )

    /**
     * The list adapter is built from a parameterized List of Member, so how each element is parsed
     * depends on the adapter Moshi resolves for Member.
     */
    private val participantsAdapter: JsonAdapter<List<Member>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, Member::class.java),
        emptySet(), "participants"
    )

    override fun fromJson(reader: JsonReader): JsonPastParticipants {
        var date: OffsetDateTime? = null
        var participants: List<Member>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = dateAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "date", "date", reader
                )

                // An explicit null array throws, but an empty array is accepted and yields an
                // empty list.
                1 -> participants = participantsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "participants", "participants", reader
                )

                -1 -> {
                    // Unrecognized keys are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both keys must appear; a missing one throws missingProperty naming that key.
        return JsonPastParticipants(
            date = date ?: throw missingProperty("date", "date", reader),
            participants = participants ?: throw missingProperty(
                "participants", "participants", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonPastParticipants?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)

        writer.name("participants")
        participantsAdapter.toJson(writer, value_.participants)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonPastParticipants)"
    }
}
