/*
 * Decodes and encodes JsonPrice, using a String adapter for the currency code and one Float
 * adapter shared by both amounts. Fields are matched by JSON name in any order and kept as
 * nullable locals until the object ends. All three are required and must not be null, so for
 * example {"currency_code":"EUR","public":9.5} fails on the missing "member". Unknown keys are
 * ignored, and toJson writes the three names in the order currency_code, public, member.
 */
package net.jalvivia.android.api.xl.models.zalviza.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonPriceJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPrice>() {
    /**
     * The positions in this list are the numbers the when branches in fromJson test, so reordering
     * the list requires changing the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency_code", "public", "member")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "currency_code")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "public")

    override fun fromJson(reader: JsonReader): JsonPrice {
        var currencyCode: String? = null
        var publicPrice: Float? = null
        var memberPrice: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency_code",
                        "currency_code", reader)
                // The error message reports the property as "public_" alongside the JSON name
                // "public".
                1 -> publicPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("public_", "public",
                        reader)
                2 -> memberPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member", "member",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw runs only after endObject, so a field that is absent from the JSON, as
        // opposed to present as null, is reported here.
        return JsonPrice(currencyCode ?: throw Util.missingProperty("currency_code",
                "currency_code", reader), publicPrice ?: throw Util.missingProperty("public_", "public", reader),
                memberPrice ?: throw Util.missingProperty("member", "member", reader))
    }

    override fun toJson(writer: JsonWriter, value_: JsonPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency_code")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("public")
        floatAdapter.toJson(writer, value_.publicPrice)
        writer.name("member")
        floatAdapter.toJson(writer, value_.memberPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("JsonPrice").append(')')
    }
}
