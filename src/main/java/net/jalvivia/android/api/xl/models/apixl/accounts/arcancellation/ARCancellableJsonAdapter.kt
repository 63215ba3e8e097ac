/*
 * Converts ARCancellable to and from JSON with Moshi, reading the keys status and is_cancellable
 * and skipping any other key. fromJson records in a bit mask which keys appeared. When both did,
 * it calls the constructor directly; otherwise it calls, through reflection, the constructor
 * Kotlin provides for default arguments, so absent properties take their declared defaults. toJson
 * always writes both keys, status first.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ARCancellableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ARCancellable>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is status, 1 is
     * is_cancellable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "is_cancellable")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "status"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "isCancellable"
    )

    /**
     * Holds the default-arguments constructor, looked up on the first read that misses a key and
     * reused afterwards; volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ARCancellable>? = null

    override fun fromJson(reader: JsonReader): ARCancellable {
        var status: String? = null
        var cancellable = false
        // A bit stays set for each property that was absent and takes its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for is_cancellable is rejected because the property is a
                    // non-null Boolean.
                    cancellable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isCancellable",
                            "is_cancellable",
                            reader
                        )
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 has only bits 0 and 1 cleared, meaning both keys were present. Example:
        // {"status":"x"} leaves the mask at -2, so the reflective path runs and isCancellable gets
        // its default.
        if (mask == -4) {
            return ARCancellable(
                status = status,
                isCancellable = cancellable
            )
        }
        val localConstructor = constructorRef ?: ARCancellable::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The set bits in mask tell the constructor which arguments to replace with defaults, and
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(status, cancellable, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ARCancellable?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("is_cancellable")
        booleanAdapter.toJson(writer, value.isCancellable)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ARCancellable" + ")"
    }
}
