/*
 * Converts between JSON objects with the keys city, zip_code and street and JsonAddress values,
 * reading all three through one shared Moshi String adapter. fromJson keeps each value in a local
 * and builds the object only after the whole JSON object has been consumed. toJson writes the
 * three keys back in a fixed order. Keys outside the option list are skipped, so extra fields in
 * the input do not stop parsing.
 */
package net.jalvivia.android.api.xl.models.zalviza.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@OptIn(ExperimentalStdlibApi::class)
public class JsonAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAddress>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson, so reordering these names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "zip_code",
        "street")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "city")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("JsonAddress").append(')') }

    public override fun fromJson(reader: JsonReader): JsonAddress {
        var city: String? = null
        var zipCode: String? = null
        var street: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws at once via unexpectedNull, while a
                // repeated key simply overwrites the earlier value.
                0 -> city = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("city", "city", reader)
                1 -> zipCode = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("zip_code", "zip_code", reader)
                2 -> street = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("street", "street", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here rather than in the loop, each reported by its JSON name.
        return JsonAddress(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            zipCode = zipCode ?: throw Util.missingProperty("zip_code", "zip_code", reader),
            street = street ?: throw Util.missingProperty("street", "street", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: JsonAddress?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("zip_code")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.endObject()
    }
}
