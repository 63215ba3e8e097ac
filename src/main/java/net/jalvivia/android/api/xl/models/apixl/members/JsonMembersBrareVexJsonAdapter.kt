/*
 * Converts JsonMembersBrareVex to and from JSON, where "members" must be present and non-null and
 * "meta" is optional. fromJson marks in a bit mask whether "meta" appeared and chooses either the
 * plain constructor or the default-argument one, caching the reflective lookup in constructorRef.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonMembersBrareVexJsonAdapter(moshi: Moshi) : JsonAdapter<JsonMembersBrareVex>() {
    private val options: JsonReader.Options = JsonReader.Options.of("members", "meta")

    private val membersAdapter: JsonAdapter<List<Member>> = moshi.adapter(Types.newParameterizedType(List::class.java, Member::class.java), setOf(), "members")

    private val nullableMetaMembersBrareVexAdapter: JsonAdapter<MetaMembersBrareVex?> = moshi.adapter(MetaMembersBrareVex::class.java, setOf(), "meta")

    /**
     * Volatile so a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<JsonMembersBrareVex>? = null

    override fun fromJson(reader: JsonReader): JsonMembersBrareVex {
        var members: List<Member>? = null
        var meta: MetaMembersBrareVex? = null
        // Starts with every bit set; bit 1 stands for meta, and clearing it means the key was
        // present, even with a null value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> members = membersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members", reader)
                1 -> {
                    meta = nullableMetaMembersBrareVexAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means meta was read, so every argument is known. Example:
        // {"members":[],"meta":null} ends here with meta null, while {"members":[]} leaves the
        // mask at -1 and goes to the else branch, where meta takes its declared default.
        if (mask == 0xfffffffd.toInt()) {
            return JsonMembersBrareVex(
                    members = members
                            ?: throw Util.missingProperty("members", "members", reader),
                    meta = meta
            )
        } else {
            val localConstructor: Constructor<JsonMembersBrareVex>? = this.constructorRef
            // The extra Int and marker parameters belong to the constructor Kotlin emits for
            // default arguments; it uses the mask to decide which parameters get their defaults.
            val constructor = localConstructor ?: JsonMembersBrareVex::class.java.getDeclaredConstructor(List::class.java, MetaMembersBrareVex::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(
                    members ?: throw Util.missingProperty("members", "members", reader),
                    meta,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonMembersBrareVex?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("members")
        this.membersAdapter.toJson(writer, value.members)
        writer.name("meta")
        this.nullableMetaMembersBrareVexAdapter.toJson(writer, value.meta)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonMembersBrareVex)"
    }
}
