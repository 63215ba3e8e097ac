/*
 * Converts MarketingEntity to and from a JSON object with three required string keys: creative,
 * campaign and adGroup. fromJson loops over the object, puts each known key into a nullable local
 * and skips unknown keys. It builds the entity only after endObject, so a key given as null fails
 * inside the loop while a key that never appears fails at construction. toJson writes the three
 * keys back in a fixed order through one shared string adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.acquisition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingEntity>() {

    /**
     * Each position in this list is the index selectName returns and the when branches below
     * match: 0 is creative, 1 is campaign and 2 is adGroup.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creative", "campaign", "adGroup")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "creative")

    override fun fromJson(jsonReader: JsonReader): MarketingEntity {
        jsonReader.beginObject()

        var creative: String? = null
        var campaign: String? = null
        var adGroup: String? = null

        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                0 -> {
                    // A JSON null here, as in {"creative":null}, throws at once instead of waiting
                    // for the missing-key check after the loop.
                    creative = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("creative", "creative", jsonReader)
                }
                1 -> {
                    campaign = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("campaign", "campaign", jsonReader)
                }
                2 -> {
                    adGroup = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("adGroup", "adGroup", jsonReader)
                }
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // For {"creative":"a","campaign":"b"} the loop ends with adGroup still null, so this
        // throws a missing-property error naming adGroup.
        return MarketingEntity(
            creative = creative ?: throw Util.missingProperty("creative", "creative", jsonReader),
            campaign = campaign ?: throw Util.missingProperty("campaign", "campaign", jsonReader),
            adGroup = adGroup ?: throw Util.missingProperty("adGroup", "adGroup", jsonReader)
        )
    }

    override fun toJson(jsonWriter: JsonWriter, marketingEntity: MarketingEntity?) {
        if (marketingEntity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("creative")
        stringAdapter.toJson(jsonWriter, marketingEntity.creative)
        jsonWriter.name("campaign")
        stringAdapter.toJson(jsonWriter, marketingEntity.campaign)
        jsonWriter.name("adGroup")
        stringAdapter.toJson(jsonWriter, marketingEntity.adGroup)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarketingEntity)"
}
