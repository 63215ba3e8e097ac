/*
 * Decodes and encodes JsonAttendeeListPaginated with Moshi, handing the members list and the meta
 * object to adapters resolved at construction. Both keys are required. An explicit null fails
 * during the scan, and an absent key fails after endObject, so no partly built page is returned.
 * The data class has no default arguments, so there is no mask and no reflective constructor.
 */
package net.jalvivia.android.api.xl.models.zalviza

import net.jalvivia.android.api.xl.models.apixl.members.Member
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonAttendeeListPaginatedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAttendeeListPaginated>() {

    /**
     * Index 0 maps to members and index 1 to meta in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("members", "meta")

    /**
     * The list type is built with Types so that Moshi resolves an adapter for List of Member.
     */
    private val memberListAdapter: JsonAdapter<List<Member>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Member::class.java),
        emptySet(), "members"
    )

    private val metaAdapter: JsonAdapter<JsonAttendeeListPaginated.Meta> =
        moshi.adapter(
            JsonAttendeeListPaginated.Meta::class.java,
            emptySet(), "meta"
        )

    override fun toString(): String = "GeneratedJsonAdapter(JsonAttendeeListPaginated)"

    override fun fromJson(reader: JsonReader): JsonAttendeeListPaginated {
        var members: List<Member>? = null
        var meta: JsonAttendeeListPaginated.Meta? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> members = memberListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("members", "members", reader)
                1 -> meta = metaAdapter.fromJson(reader)
                    ?: throw unexpectedNull("meta", "meta", reader)
            }
        }
        reader.endObject()
        return JsonAttendeeListPaginated(
            members ?: throw missingProperty("members", "members", reader),
            meta ?: throw missingProperty("meta", "meta", reader)
        )
    }

    /**
     * Writes members and then meta; a null page is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, paginated: JsonAttendeeListPaginated?) {
        if (paginated == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("members")
        memberListAdapter.toJson(writer, paginated.members)
        writer.name("meta")
        metaAdapter.toJson(writer, paginated.meta)
        writer.endObject()
    }

}
