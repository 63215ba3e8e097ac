/*
 * Converts JsonSlots to and from JSON through Moshi's streaming reader and writer and one String
 * adapter, with a single key mapped to profileSwipeH2LInterstitialId.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonSlotsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonSlots>() {

    private val options: JsonReader.Options = JsonReader.Options.of("profile_swipe_h2l")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "profileSwipeH2LInterstitialId"
    )

    override fun fromJson(reader: JsonReader): JsonSlots {
        var profileSwipeH2LInterstitialId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // With only one option, any result other than 0, including -1 for an unknown key,
            // means skipping the name and the value. A repeated profile_swipe_h2l key overwrites
            // the earlier value.
            if (reader.selectName(options) == 0) {
                profileSwipeH2LInterstitialId = stringAdapter.fromJson(reader)
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return JsonSlots(
            profileSwipeH2LInterstitialId
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonSlots?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("profile_swipe_h2l")
        // The key is written even when the id is null, and what appears for it is up to
        // stringAdapter.
        stringAdapter.toJson(writer, value.profileSwipeH2LInterstitialId)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(JsonSlots)")
    }
}
