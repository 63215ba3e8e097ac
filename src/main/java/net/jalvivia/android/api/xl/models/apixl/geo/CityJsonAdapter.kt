/*
 * Converts City to and from a JSON object with the keys "id", "name" and "name_international". All
 * three go through one String adapter, so a JSON null for any of them is kept as null instead of
 * failing. fromJson clears one bit of mask0 per key read. If all three are read, it calls the
 * constructor directly. Otherwise the Kotlin defaults constructor, looked up by reflection and
 * cached in constructorRef, fills in the fields that were not read.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CityJsonAdapter(moshi: Moshi) : JsonAdapter<City>() {
    /**
     * The order matters: selectName returns 0, 1 or 2 for these names, matching the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_international")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Volatile so a constructor cached by one thread is seen by others. Concurrent first calls may
     * each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<City>? = null

    override fun fromJson(reader: JsonReader): City {
        reader.beginObject()
        var mask0 = -1
        var id: String? = null
        var name: String? = null
        var nameInternational: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    nameInternational = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared. For example, {"id":"7","name":"X"} leaves mask0 at
        // -4, so bit 2 stays set and nameInternational takes its default null.
        if (mask0 == -8)
            return City(id = id, name = name, nameInternational = nameInternational)
        // Missing fields: let the synthetic defaults constructor fill them in
        val localConstructor: Constructor<City> = constructorRef ?:
            City::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Set bits in mask0 tell the defaults constructor which arguments to replace with
        // defaults. The trailing null fills its marker parameter.
        return localConstructor.newInstance(id, name, nameInternational, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: City?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        // Null fields are still named here. Whether a null is written or dropped depends on the
        // writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_international")
        stringAdapter.toJson(writer, value.nameInternational)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(City)"
}
