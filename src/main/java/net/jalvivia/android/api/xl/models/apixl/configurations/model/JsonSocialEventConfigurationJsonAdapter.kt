/*
 * Reads and writes JsonSocialEventConfiguration with Moshi's streaming API, sharing one String
 * adapter between both fields. fromJson fills two locals from matching keys and builds the object
 * after endObject, so absent keys stay null. toJson writes default_country_id and then cgv.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonSocialEventConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonSocialEventConfiguration>() {

    /**
     * Index 0 is default_country_id and index 1 is cgv, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default_country_id", "cgv")

    /**
     * This adapter is named after defaultCountryId but is also used for cgv; the name is only
     * passed to Moshi and does not limit which field it decodes.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "defaultCountryId"
    )

    override fun fromJson(reader: JsonReader): JsonSocialEventConfiguration {
        var defaultCountryId: String? = null
        var cgv: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> defaultCountryId = stringAdapter.fromJson(reader)
                1 -> cgv = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonSocialEventConfiguration(
            defaultCountryId,
            cgv
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonSocialEventConfiguration?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("default_country_id")
        stringAdapter.toJson(writer, value.defaultCountryId)
        writer.name("cgv")
        stringAdapter.toJson(writer, value.cgv)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(JsonSocialEventConfiguration)")
    }
}
