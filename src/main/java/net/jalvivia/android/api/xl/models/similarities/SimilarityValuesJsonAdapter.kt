/*
 * Converts SimilarityValues to and from JSON. fromJson matches the keys id, labelMe and
 * labelOther, accepts null for each, and marks each key it sees by clearing that key's bit in a
 * mask. The mask decides between calling the constructor directly and calling the reflective
 * defaults constructor, which is looked up once and cached. toJson writes all three keys in
 * declaration order.
 */
package net.jalvivia.android.api.xl.models.similarities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimilarityValuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimilarityValues>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "labelMe", "labelOther")

    /**
     * The boxed Integer type lets a JSON null decode to null instead of failing as a primitive.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * One string adapter is shared by labelMe and labelOther.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "labelMe")

    /**
     * Cached defaults constructor; Volatile lets a value set on one thread be seen by others, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SimilarityValues>? = null

    override fun fromJson(reader: JsonReader): SimilarityValues {
        var id: Int? = null
        // Bit 0 tracks id, bit 1 labelMe and bit 2 labelOther. Example: with only id and
        // labelOther present, bits 0 and 2 are cleared, giving 0xfffffffa, so labelMe takes its
        // default.
        var mask0 = -1
        var labelMe: String? = null
        var labelOther: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    labelMe = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    labelOther = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits cleared, meaning all three keys appeared.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SimilarityValues(
                id,
                labelMe,
                labelOther
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SimilarityValues> = this.constructorRef ?:
                SimilarityValues::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask select defaults for the missing keys; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                id,
                labelMe,
                labelOther,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SimilarityValues?) {
        // Null values are refused; a nullable result needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("labelMe")
        stringAdapter.toJson(writer, value_.labelMe)
        writer.name("labelOther")
        stringAdapter.toJson(writer, value_.labelOther)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("SimilarityValues")
                .append(')')
        }
}
