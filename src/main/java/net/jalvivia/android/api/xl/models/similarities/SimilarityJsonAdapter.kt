/*
 * Converts Similarity to and from JSON with Moshi's streaming API. fromJson reads field and
 * values, records in a bit mask which keys appeared, and builds the object directly when both did.
 * Otherwise it goes through the synthetic defaults constructor, which is looked up by reflection
 * once and cached. toJson writes field, then values.
 */
package net.jalvivia.android.api.xl.models.similarities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimilarityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Similarity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("field", "values")

    /**
     * Used for field, where a JSON null is accepted and stored, unlike values.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "field")

    private val valuesAdapter: JsonAdapter<List<SimilarityValues>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SimilarityValues::class.java),
        emptySet(), "values")

    @Volatile
    private var constructorRef: Constructor<Similarity>? = null

    override fun fromJson(reader: JsonReader): Similarity {
        var fieldName: String? = null
        // Bit 0 tracks field and bit 1 tracks values. Example: JSON with only values clears bit 1,
        // giving -3; bit 0 stays set, so field takes its default null.
        var mask0 = -1
        var values: List<SimilarityValues>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fieldName = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed to the constructor as read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    values = valuesAdapter.fromJson(reader)
                    // A null list is rejected; only an absent key falls back to the empty default.
                    if (values == null) {
                        throw Util.unexpectedNull("values", "values", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both keys were seen; values!! holds because a null there would already have thrown.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Similarity(
                fieldName,
                values!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Similarity> = this.constructorRef ?:
                Similarity::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which parameters take defaults; the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                fieldName,
                values,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Similarity?) {
        // Null values are refused; a nullable result needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field")
        stringAdapter.toJson(writer, value_.field)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Similarity")
                .append(')')
        }
}
