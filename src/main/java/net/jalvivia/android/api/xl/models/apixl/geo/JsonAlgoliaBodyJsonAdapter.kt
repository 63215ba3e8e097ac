/*
 * Reads and writes JsonAlgoliaBody as a JSON object, applying the Kotlin default values for type
 * and hitsPerPage when their keys are absent. fromJson records in a bit mask which of those two
 * keys were seen. If both were present, it calls the primary constructor. Otherwise it calls the
 * Kotlin-generated defaults constructor by reflection and passes the mask, so set bits take the
 * defaults and cleared bits keep the values that were read. query is required on both paths, and
 * toJson writes all three keys.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class JsonAlgoliaBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAlgoliaBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("query", "type", "hitsPerPage")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "query")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "hitsPerPage")

    @Volatile
    private var constructorRef: Constructor<JsonAlgoliaBody>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JsonAlgoliaBody").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonAlgoliaBody {
        var query: String? = null
        var type: String? = null
        // Starts at 0 rather than null because the reflective call passes it to a primitive int
        // parameter, which rejects null; while bit 0x4 stays set, the constructor ignores this 0
        // and uses 5.
        var hitsPerPage: Int? = 0
        // Bits that stay set mark parameters that should take their default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 0x2, which belongs to parameter index 1, so the type that was
                    // read replaces the city default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    hitsPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hitsPerPage", "hitsPerPage", reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x2 and 0x4 cleared is -7. For example, a body with only query and type
        // leaves mask0 at -3 with bit 0x4 still set, so the reflective path runs and hitsPerPage
        // becomes 5.
        if (mask0 == -7) {
            // Every defaulted parameter was read, so the primary constructor can be used
            return JsonAlgoliaBody(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                type = type as String,
                hitsPerPage = hitsPerPage as Int,
            )
        }
        val localConstructor: Constructor<JsonAlgoliaBody> = this.constructorRef
            ?: JsonAlgoliaBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            query ?: throw Util.missingProperty("query", "query", reader),
            type,
            hitsPerPage,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, place: JsonAlgoliaBody?) {
        val getPlace: JsonAlgoliaBody = place ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, getPlace.query)
        writer.name("type")
        stringAdapter.toJson(writer, getPlace.type)
        writer.name("hitsPerPage")
        intAdapter.toJson(writer, getPlace.hitsPerPage)
        writer.endObject()
    }
}
