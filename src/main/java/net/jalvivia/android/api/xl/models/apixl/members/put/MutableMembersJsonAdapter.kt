/*
 * Reads and writes MutableMembers as a JSON object whose one recognised key, members, holds a
 * single object parsed by the MutableMember adapter supplied by Moshi. Other keys are skipped.
 * Reading succeeds only when members is present and not null, and writing rejects a null object.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MutableMembersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MutableMembers>() {
    private val options: JsonReader.Options = JsonReader.Options.of("members")
    /**
     * The value under members is parsed as one MutableMember object, not as an array.
     */
    private val membersAdapter: JsonAdapter<MutableMember?> =
        moshi.adapter(MutableMember::class.java, emptySet(), "members")
    
    override fun fromJson(reader: JsonReader): MutableMembers {
        var members: MutableMember? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    members = membersAdapter.fromJson(reader)
                           ?: throw Util.unexpectedNull("members", "members", reader)
            }
        }
        reader.endObject()
        // members is still null here only if the key never appeared, and that fails with a
        // missing-property error naming the key.
        return members?.let {
            MutableMembers(
        it
            )
        } ?: throw Util.missingProperty("members", "members", reader)
    }
    
    override fun toJson(writer: JsonWriter, value: MutableMembers?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        
        writer.beginObject()
        writer.name("members")
        membersAdapter.toJson(writer, value.members)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(MutableMembers)"
    }
    
}
