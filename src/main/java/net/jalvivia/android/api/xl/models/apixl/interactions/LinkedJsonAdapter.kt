/*
 * Reads and writes Linked objects that have a single members key, handing the map itself to a
 * Moshi adapter for Map<String, Member>. fromJson uses a bit mask to track whether the key
 * appeared. When it did not, the object is built through the reflective default-argument
 * constructor, which is cached for later calls.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import net.jalvivia.android.api.xl.models.apixl.members.Member
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Linked>() {
    private val options: JsonReader.Options = JsonReader.Options.of("members")
    private val nullableMapOfStringMemberAdapter: JsonAdapter<Map<String, Member>?> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Member::class.java),
        emptySet(),
        "members"
    )
    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Linked>? = null
    override fun fromJson(reader: JsonReader): Linked {
        var members: Map<String, Member>? = null
        // All bits set mark every parameter as defaulted; clearing bit 0 (-1 and -2 gives -2)
        // records that members was read, even as null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    members = nullableMapOfStringMemberAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // A value of -2 means members appeared, so the ordinary constructor is enough.
        return if (mask0 == -2) {
            Linked(members)
        } else {
            // "members" was absent: go through the default-argument constructor
            (constructorRef ?: Linked::class.java.getDeclaredConstructor(
                MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(members, mask0, null)
        }
    }
    override fun toJson(writer: JsonWriter, value_: Linked?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("members")
        nullableMapOfStringMemberAdapter.toJson(writer, value_.members)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(Linked)"
    }
}
