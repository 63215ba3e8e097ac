/*
 * Converts JsonRegformLegals to and from JSON by hand, using Moshi's streaming reader and writer.
 * fromJson walks the object once and matches each key against the options table by index. Each
 * matched value goes to one shared JsonRegformLegal adapter. toJson writes the four keys in a
 * fixed order through that same adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonRegformLegalsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonRegformLegals>() {

    /**
     * The order of these names sets the indexes 0 to 3 that the when branches in fromJson rely on;
     * reordering one side without the other would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("terms", "sensitive_data", "marketing", "partners")

    /**
     * One adapter serves all four fields because they share a type; the "terms" argument is only
     * the field name handed to Moshi.
     */
    private val jsonRegformLegalAdapter: JsonAdapter<JsonRegformLegal> = moshi.adapter(
        JsonRegformLegal::class.java, emptySet(), "terms"
    )

    override fun fromJson(reader: JsonReader): JsonRegformLegals {
        var terms: JsonRegformLegal? = null
        var sensitiveData: JsonRegformLegal? = null
        var marketing: JsonRegformLegal? = null
        var partners: JsonRegformLegal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> terms = jsonRegformLegalAdapter.fromJson(reader)
                1 -> sensitiveData = jsonRegformLegalAdapter.fromJson(reader)
                2 -> marketing = jsonRegformLegalAdapter.fromJson(reader)
                3 -> partners = jsonRegformLegalAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonRegformLegals(
            terms,
            sensitiveData,
            marketing,
            partners
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonRegformLegals?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("terms")
        jsonRegformLegalAdapter.toJson(writer, value.terms)
        writer.name("sensitive_data")
        jsonRegformLegalAdapter.toJson(writer, value.sensitiveData)
        writer.name("marketing")
        jsonRegformLegalAdapter.toJson(writer, value.marketing)
        writer.name("partners")
        jsonRegformLegalAdapter.toJson(writer, value.partners)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(JsonRegformLegals)")
    }
}
