/*
 * Maps a MessagesLinked to and from a JSON object whose only known key, members, holds member
 * entries keyed by string. fromJson skips every other key and uses the plain constructor when
 * members was seen. When members is absent, it falls back to the reflective defaults constructor,
 * which it caches in constructorRef. toJson writes members as the single key.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.jalvivia.android.api.xl.models.apixl.members.Member

class MessagesLinkedJsonAdapter(moshi: Moshi) : JsonAdapter<MessagesLinked>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "members"
    )

    /**
     * JSON object keys become the map's String keys, and each value goes through Moshi's Member
     * adapter.
     */
    private val membersAdapter: JsonAdapter<Map<String, Member>?> =
        moshi.adapter<Map<String, Member>?>(Types.newParameterizedType(Map::class.java, String::class.java, Member::class.java), emptySet(), "members")

    // Constructor taking the defaults mask, looked up once when a field is missing from the JSON.
    @Volatile
    private var constructorRef: Constructor<MessagesLinked>? = null

    override fun fromJson(reader: JsonReader): MessagesLinked {
        var members: Map<String, Member>? = null
        // Each bit still set marks a field that was absent and keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    members = membersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0x1 was cleared, so members was present, possibly as null.
        if (mask0 == -2) {
            return MessagesLinked(
                members
            )
        }
        // This is reached only for JSON without members: mask0 stays -1, so the constructor
        // applies the members default of null.
        val localConstructor: Constructor<MessagesLinked> = this.constructorRef
            ?: MessagesLinked::class.java.getDeclaredConstructor(
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            members,
            mask0,
            null
        )
    }

    /**
     * Emits an object holding just members, and a null map is written or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MessagesLinked?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("members")
        membersAdapter.toJson(writer, value_.members)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessagesLinked)"
    }
}
