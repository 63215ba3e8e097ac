/*
 * Converts JsonSearchResult to and from JSON through Moshi using two String adapters. The href
 * adapter accepts null and the type adapter rejects it. Unlike the JsonSearch adapter, no bitmask
 * or reflective constructor is needed, since neither property has a default.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class JsonSearchResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonSearchResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "href",
        "type",
    )
    private val hrefAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "href",
    )
    private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "type",
    )

    override fun fromJson(reader: JsonReader): JsonSearchResult {
        var href: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped along with their values, so extra
            // fields do not fail the read.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null and an absent href both leave it null.
                    href = hrefAdapter.fromJson(reader)
                }

                1 -> {
                    // A present but null type throws here; an absent one throws missingProperty
                    // after the loop.
                    type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonSearchResult(
            href = href,
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonSearchResult?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Both properties are always written; a null href is emitted or dropped according to the
        // writer's null setting.
        writer.beginObject()
        writer.name("href")
        hrefAdapter.toJson(writer, value_.href)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("JsonSearchResult").append(')')
    }
}
