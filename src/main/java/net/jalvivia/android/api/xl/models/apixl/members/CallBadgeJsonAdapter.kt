/*
 * Reads and writes CallBadge as a JSON object with a nullable type string and a required boolean
 * value. fromJson tracks the keys it read in a bit mask. It calls the plain constructor when both
 * keys appear and the reflective defaults constructor otherwise. A JSON null for value is
 * rejected, while a null type is accepted.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallBadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallBadge>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "value")

    @Volatile private var cachedConstructor: Constructor<CallBadge>? = null

    override fun fromJson(reader: JsonReader): CallBadge {
        var type: String? = null
        // Starts as false rather than null. On the direct path it has always been set by a read,
        // and on the defaults path an unread value is ignored because its mask bit stays set.
        var value_: Boolean? = false
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    value_ = booleanAdapter.fromJson(reader) ?: throw
                        // An explicit null throws because the property cannot hold one, and in
                        // that case the mask bit is never cleared.
                        Util.unexpectedNull("value__", "value", reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read: call the primary constructor directly
        if (mask == -4) {
            // Both bits are cleared (-1 with ~1 and ~2 gives -4), so value_ holds a parsed Boolean
            // and the cast cannot fail.
            return CallBadge(type, value_ as Boolean)
        } else {
            // The second parameter is primitive boolean, matching the non-null property.
            // Reflection unboxes value_ when the constructor is invoked.
            val localConstructor: Constructor<CallBadge> = cachedConstructor ?:
            CallBadge::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }

            // For an object holding only type, mask is -2, so value falls back to its default of
            // false.
            return localConstructor.newInstance(type, value_, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallBadge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        // value is a non-null property, so the output always carries a boolean under value.
        booleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "CallBadge" + ")"
}
