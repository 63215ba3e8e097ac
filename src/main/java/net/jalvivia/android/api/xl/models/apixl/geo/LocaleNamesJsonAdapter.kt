/*
 * Converts LocaleNames to and from a JSON object whose only known key, "default", holds an array
 * of strings. The array itself is handled by a List<String> adapter built from the given Moshi
 * instance, and other keys are skipped while reading.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LocaleNamesJsonAdapter(moshi: Moshi) : JsonAdapter<LocaleNames>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("default")

    /**
     * Types.newParameterizedType keeps the String element type, which a bare List class token
     * would not carry.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "default"
        )


    override fun fromJson(reader: JsonReader): LocaleNames {
        reader.beginObject()

        // Null unless the key appears; with duplicate keys the last array read is kept.
        var _defaultNames: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _defaultNames = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return LocaleNames(
            default = _defaultNames
        )
    }

    override fun toJson(writer: JsonWriter, value: LocaleNames?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        listAdapter.toJson(writer, value.default)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 prefix characters, 11 for the type name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LocaleNames").append(')')
    }

}
