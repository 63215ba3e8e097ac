/*
 * Converts JsonReflistsResponse to and from JSON, where its single property referential_lists is
 * stored under the key referential_lists_labels. Decoding hands the nested object to the adapter
 * Moshi supplies for JsonReferentialLists and fails if the key is null or missing; encoding writes
 * that one key.
 */
package net.jalvivia.android.api.xl.models.referentiallists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonReflistsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonReflistsResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("referential_lists_labels")

    private val referentialListsAdapter: JsonAdapter<JsonReferentialLists> =
        moshi.adapter(JsonReferentialLists::class.java, emptySet(), "referential_lists")

    override fun fromJson(reader: JsonReader): JsonReflistsResponse {
        var referentialLists: JsonReferentialLists? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Any other key is skipped with its value.
                    reader.skipValue()
                }
                0 -> {
                    referentialLists = referentialListsAdapter.fromJson(reader)
                    // The error names both the Kotlin property and the JSON key so the failing
                    // input can be traced.
                    if (referentialLists == null) {
                        throw Util.unexpectedNull("referential_lists", "referential_lists_labels",
                        reader)
                    }
                }
            }
        }
        reader.endObject()
        // The property has no default, so a missing key throws missingProperty instead of building
        // a partial object.
        return JsonReflistsResponse(
            referentialLists ?: throw Util.missingProperty("referential_lists",
                "referential_lists_labels", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonReflistsResponse?) {
        // Null values are refused; a nullable result needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referential_lists_labels")
        referentialListsAdapter.toJson(writer, value_.referential_lists)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("JsonReflistsResponse")
                .append(')')
        }
}
