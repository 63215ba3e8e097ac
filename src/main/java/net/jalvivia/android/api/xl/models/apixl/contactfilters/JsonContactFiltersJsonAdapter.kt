/*
 * Reads and writes JsonContactFilters as a JSON object whose contact_filters value goes through
 * Moshi's JsonContactFilter adapter. The property has no default, so reading needs the key to be
 * present, and a null value is refused.
 */
package net.jalvivia.android.api.xl.models.apixl.contactfilters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonContactFiltersJsonAdapter(moshi: Moshi) : JsonAdapter<JsonContactFilters>() {
    /**
     * With a single name, selectName yields 0 for contact_filters and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contact_filters",)
    private val contactFilterAdapter: JsonAdapter<JsonContactFilter> =
        moshi.adapter(JsonContactFilter::class.java, emptySet(), "contactFilter")

    override fun fromJson(reader: JsonReader): JsonContactFilters {
        var contactFilter: JsonContactFilter? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A present but null value throws unexpectedNull; a repeated key keeps the last
                // value.
                0 -> contactFilter = contactFilterAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "contactFilter",
                            "contact_filters",
                            reader
                        )
                -1 -> {
                    // Unknown names and their values are skipped rather than treated as errors.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty, but only after the whole object has been read.
        return JsonContactFilters(
            contactFilter ?: throw Util.missingProperty(
                "contactFilter",
                "contact_filters",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonContactFilters?) {
        // As in the inner adapter, null input throws unless nullSafe() wraps it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("contact_filters")
            contactFilterAdapter.toJson(writer, value_.contactFilter)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonContactFilters)"
    }


}
