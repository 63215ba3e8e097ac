/*
 * Converts JsonProfileRangeItem to and from a JSON object with the keys "type" and "values",
 * passing each value to a Moshi adapter fetched once when the adapter is built. fromJson reads
 * keys in any order, skips unknown ones, and clears one bit of mask0 for each known key it sees.
 * If both keys were seen it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection, passing the mask, and caches that constructor in a
 * volatile field shared by later calls. toJson writes both keys every time.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JsonProfileRangeItemJsonAdapter(moshi: Moshi) : JsonAdapter<JsonProfileRangeItem>() {
    /**
     * selectName returns 0 for "type", 1 for "values" and -1 for any other key, which drives the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "type")

    private val valuesAdapter: JsonAdapter<List<JsonIntegerRange>?> =
            moshi.adapter<List<JsonIntegerRange>?>(Types.newParameterizedType(List::class.java,
            JsonIntegerRange::class.java), emptySet(), "values")

    /**
     * Looked up on first need and reused. Volatile makes the stored value visible to other
     * threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonProfileRangeItem>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("JsonProfileRangeItem").append(')')
        }

    override fun fromJson(reader: JsonReader): JsonProfileRangeItem {
        var type: String? = null
        var values: List<JsonIntegerRange>? = null
        // Starts with all bits set. Seeing "type" clears bit 0 and seeing "values" clears bit 1,
        // so both give 0xfffffffc (-4) and only "type" gives 0xfffffffe (-2).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    values = valuesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Skips both the name and its whole value so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor; otherwise let the defaults constructor fill the gaps
        return if (mask0 == 0xfffffffc.toInt()) {
            JsonProfileRangeItem(
                type = type,
                values = values
            )
        } else {
            val localConstructor: Constructor<JsonProfileRangeItem>? = this.constructorRef
                    ?: JsonProfileRangeItem::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // A set bit in mask0 tells the constructor to use that parameter's default instead of
            // the passed null; the trailing null fills the marker parameter.
            val jsonProfileRangeItem: JsonProfileRangeItem = localConstructor!!.newInstance(
                type,
                values,
                mask0,
                null
            )
            jsonProfileRangeItem
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonProfileRangeItem?) {
        // Non-null only; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }
}
