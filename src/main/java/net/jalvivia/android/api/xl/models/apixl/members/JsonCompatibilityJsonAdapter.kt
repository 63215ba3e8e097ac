/*
 * Converts JsonCompatibility to and from JSON, reading "percentage" and "criterias" through
 * adapters obtained from Moshi. Both constructor parameters have defaults, so parsing records in a
 * bit mask which keys actually appeared. When both appeared, the primary constructor is called.
 * Otherwise a reflected default-value constructor is looked up once, cached, and given the mask so
 * that absent parameters fall back to their defaults. Writing passes both fields to their adapters
 * in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonCompatibilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonCompatibility>() {
    private val options: JsonReader.Options = JsonReader.Options.of("percentage", "criterias")

    private val percentageAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "percentage")

    private val criteriasAdapter: JsonAdapter<List<JsonCriteria>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, JsonCriteria::class.java),
        emptySet(), "criterias"
    )

    /**
     * Cached reflected constructor; a concurrent first parse may look it up twice, which only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonCompatibility>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): JsonCompatibility {
        var percentage: Int? = null
        var criterias: List<JsonCriteria>? = null
        // A cleared bit marks a parameter read from JSON; set bits take their default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    percentage = percentageAdapter.fromJson(reader)
                    // Clears bit 0 even when the value is an explicit JSON null, so a key present
                    // with null counts as supplied rather than defaulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    criterias = criteriasAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -1 with bits 0 and 1 cleared, meaning both keys were seen. For example, if only
        // "percentage" is present the mask stays 0xfffffffe, so the else branch runs and criterias
        // takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            JsonCompatibility(percentage, criterias)
        } else {
            val localConstructor: Constructor<JsonCompatibility> = this.constructorRef
                ?: JsonCompatibility::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                percentage,
                criterias,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonCompatibility?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percentage")
        percentageAdapter.toJson(writer, value_.percentage)
        writer.name("criterias")
        criteriasAdapter.toJson(writer, value_.criterias)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonCompatibility)"
}
