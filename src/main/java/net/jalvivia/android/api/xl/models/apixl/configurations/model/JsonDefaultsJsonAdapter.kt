/*
 * Reads and writes JsonDefaults as a JSON object with four keys, delegating the two nested objects
 * to adapters from the given Moshi instance. Every property is nullable, so a missing key or a
 * JSON null simply leaves that value null and the constructor is called directly.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonDefaultsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonDefaults>() {
    /**
     * The index of each name here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("regional", "age", "max_density", "local_cmk")

    private val jsonRegionalAdapter: JsonAdapter<JsonRegional?> =
        moshi.adapter(JsonRegional::class.java, emptySet(), "jsonRegional")

    private val jsonAgeAdapter: JsonAdapter<JsonIntegerRange?> =
        moshi.adapter(JsonIntegerRange::class.java, emptySet(), "jsonAge")

    private val maxDensityAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "max_density")

    private val localCmkAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "local_cmk")

    override fun toString(): String {
        return GENERATED_NAME
    }

    /**
     * Any missing key leaves its local at null. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): JsonDefaults {
        var jsonRegional: JsonRegional? = null
        var jsonAge: JsonIntegerRange? = null
        var maxDensity: Int? = null
        var localCmk: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    jsonRegional = jsonRegionalAdapter.fromJson(reader)
                1 ->
                    jsonAge = jsonAgeAdapter.fromJson(reader)
                2 ->
                    maxDensity = maxDensityAdapter.fromJson(reader)
                3 ->
                    localCmk = localCmkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Has no presence tracking, so an absent key yields null and not any default declared on
        // the class.
        return JsonDefaults(jsonRegional, jsonAge, maxDensity, localCmk)
    }

    /**
     * Throws on a null value and otherwise writes all four keys in options order.
     */
    override fun toJson(writer: JsonWriter, value: JsonDefaults?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("regional")
        jsonRegionalAdapter.toJson(writer, value.jsonRegional)
        writer.name("age")
        jsonAgeAdapter.toJson(writer, value.jsonAge)
        writer.name("max_density")
        maxDensityAdapter.toJson(writer, value.max_density)
        writer.name("local_cmk")
        localCmkAdapter.toJson(writer, value.local_cmk)
        writer.endObject()
    }

    companion object {
        private const val GENERATED_NAME = "GeneratedJsonAdapter(JsonDefaults)"
    }
}
