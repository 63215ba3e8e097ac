/*
 * Reads and writes MarketingCodeResponse as a JSON object with a single marketing_code key. The
 * key is optional: if it never appears, the code stays null and no error is raised.
 */
package net.jalvivia.android.api.xl.models.apixl.acquisition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingCodeResponse>() {

    /**
     * Index 0 in these options is what selectName returns for marketing_code, and any other name
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("marketing_code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "marketingCode")

    override fun fromJson(jsonReader: JsonReader): MarketingCodeResponse {
        jsonReader.beginObject()

        var marketingCode: String? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                // A repeated key overwrites the earlier value. The result is stored without a null
                // check, so whatever the string adapter returns is kept.
                0 -> marketingCode = stringAdapter.fromJson(jsonReader)
                -1 -> {
                    // Unknown keys, as in {"marketing_code":"x","extra":1}, have both name and
                    // value skipped, so extra fields never fail parsing.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        return MarketingCodeResponse(marketingCode = marketingCode)
    }

    override fun toJson(jsonWriter: JsonWriter, marketingCodeResponse: MarketingCodeResponse?) {
        if (marketingCodeResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("marketing_code")
        stringAdapter.toJson(jsonWriter, marketingCodeResponse.marketingCode)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarketingCodeResponse)"
}
