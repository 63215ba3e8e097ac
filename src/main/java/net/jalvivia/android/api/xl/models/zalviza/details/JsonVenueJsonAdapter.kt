/*
 * Parses and writes JsonVenue objects, handing the nested address and location objects to Moshi
 * adapters for those types. fromJson records in an int mask whether the location key appeared. If
 * it did, the public constructor is used. If not, a cached reflective call to Kotlin's synthetic
 * defaults constructor lets the default location apply. name and address are required and throw
 * when null or absent, while location may be null.
 */
package net.jalvivia.android.api.xl.models.zalviza.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class JsonVenueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonVenue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "address", "location")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val addressAdapter: JsonAdapter<JsonAddress> = moshi.adapter(JsonAddress::class.java,
        emptySet(), "address")

    /**
     * The nullable type lets an explicit JSON null for location be stored without error, unlike
     * the reads for name and address.
     */
    private val locationAdapter: JsonAdapter<JsonLocation?> =
        moshi.adapter(JsonLocation::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<JsonVenue>? = null

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("JsonVenue").append(')') }

    public override fun fromJson(reader: JsonReader): JsonVenue {
        // All bits start set, meaning every defaultable parameter takes its default. Only bit 2,
        // for location at parameter index 2, is ever cleared.
        var mask0 = -1
        var name: String? = null
        var address: JsonAddress? = null
        var location: JsonLocation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("name", "name", reader)
                1 -> address = addressAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("address", "address", reader)
                2 -> {
                    location = locationAdapter.fromJson(reader)
                    // Clear the bit of the defaulted "location" parameter.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with location present, mask0 is -5 and this branch runs. Without it, mask0
        // stays -1 and the defaults constructor supplies null for location.
        if (mask0 == 0xfffffffb.toInt()) {
            // Every defaulted parameter was read, so the constructor is called directly.
            return JsonVenue(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                location = location
            )
        } else {
            // The synthetic defaults constructor fills in the parameters that were absent.
            val localConstructor: Constructor<JsonVenue> = this.constructorRef ?:
                JsonVenue::class.java.getDeclaredConstructor(String::class.java,
                    JsonAddress::class.java, JsonLocation::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                location,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: JsonVenue?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}
