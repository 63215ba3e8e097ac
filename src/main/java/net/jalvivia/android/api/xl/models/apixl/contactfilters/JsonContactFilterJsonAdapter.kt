/*
 * Converts JsonContactFilter to and from JSON, passing the status boolean and the filters map to
 * adapters taken from Moshi when the adapter is built. Reading records in a bitmask which of the
 * two properties appeared. It then builds the object through the primary constructor, or through a
 * reflected defaults constructor when something was absent. That constructor is cached after first
 * use. Writing wraps the output in one JSON object.
 */
package net.jalvivia.android.api.xl.models.apixl.contactfilters

import app.preferences.options.BooleanStringWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonContactFilterJsonAdapter(moshi: Moshi) : JsonAdapter<JsonContactFilter>() {
    /**
     * selectName returns 0 or 1 in this order, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "filters")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "status")
    private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                Boolean::class.javaObjectType
            ), emptySet(), "filters"
        )
    /**
     * Reflection runs only while this cache is empty; being volatile, a stored constructor is seen
     * by later calls on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<JsonContactFilter>? = null

    override fun fromJson(reader: JsonReader): JsonContactFilter {
        var status: Boolean? = false
        var filters: Map<String, Boolean>? = null
        reader.beginObject()
        // each bit still set marks a property that was absent and falls back to its default
        var index = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws instead of falling back to the default, and a
                // repeated key keeps the last value.
                0 -> if (booleanAdapter.fromJson(reader)?.also { status = it } == null) {
                    throw Util.unexpectedNull("status", "status", reader)
                } else {
                    index = index and -2
                }
                1 -> if (mapOfStringBooleanAdapter.fromJson(reader)?.also { filters = it } == null) {
                    throw Util.unexpectedNull("filters", "filters", reader)
                } else {
                    index = index and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only status given, index is -1 and -2 = -2, not -4, so the defaults path
        // runs and filters becomes emptyMap.
        return if (index == -4) {
            JsonContactFilter(status!!, filters as Map<String, Boolean>)
        } else {
            val localConstructor: Constructor<JsonContactFilter> = this.constructorRef ?:
            JsonContactFilter::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(status, filters, index, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonContactFilter?) {
        // Null is rejected; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("status")
            BooleanStringWriter.write(value_.status, booleanAdapter, writer, "filters")
            mapOfStringBooleanAdapter.toJson(writer, value_.filters)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonContactFilter)"
    }
}
