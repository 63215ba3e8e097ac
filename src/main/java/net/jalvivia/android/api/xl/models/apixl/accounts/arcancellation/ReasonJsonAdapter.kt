/*
 * Converts Reason to and from a JSON object with the single key reason, skipping unknown keys on
 * read. fromJson clears bit 0 of a mask when the key appears. If it did, Reason is built directly.
 * Otherwise the Kotlin default-arguments constructor is looked up by reflection, cached in
 * constructorRef, and given the mask so that reason takes its default.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Reason>() {

    private val options: JsonReader.Options = JsonReader.Options.of("reason")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reason"
    )

    @Volatile
    private var constructorRef: Constructor<Reason>? = null

    override fun fromJson(reader: JsonReader): Reason {
        var reason: String? = null
        // A bit stays set for each property that was absent and takes its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reason = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means only bit 0 was cleared, so reason was present. For {} the mask stays -1 and the
        // defaults path runs.
        if (mask == -2) {
            return Reason(
                reason = reason
            )
        }
        val localConstructor = constructorRef ?: Reason::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Bit 0 still set in the mask tells the constructor to use the default for reason, and
        // null fills the marker slot.
        return localConstructor.newInstance(reason, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Reason?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Reason" + ")"
    }
}
