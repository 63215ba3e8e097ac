/*
 * Reads and writes a LocaleName as a JSON object with a single "default" string key. It uses a
 * String adapter obtained from the given Moshi instance, and any other keys are skipped while
 * reading.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocaleNameJsonAdapter(moshi: Moshi) : JsonAdapter<LocaleName>() {

    /**
     * Index 0 from selectName stands for "default"; the when in fromJson depends on this position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("default")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "default")


    override fun fromJson(reader: JsonReader): LocaleName {
        reader.beginObject()

        // Stays null when the key is absent; if the key repeats, the last value read wins.
        var _defaultValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _defaultValue = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so the name and then its
                    // value must both be skipped to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return LocaleName(
            default = _defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, value: LocaleName?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        stringAdapter.toJson(writer, value.default)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact result length: 21 characters of prefix, 10 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LocaleName").append(')')
    }

}
