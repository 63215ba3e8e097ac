/*
 * Reads and writes JsonAbTests as an object whose one key, abtests, holds an array of JsonAbTest
 * entries, and each element is converted by the adapter Moshi supplies for JsonAbTest. Unknown
 * keys are skipped, and a null or absent abtests fails the read. toJson writes the list under that
 * same key.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.me.abtests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class JsonAbTestsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAbTests>() {

    private val options: JsonReader.Options = JsonReader.Options.of("abtests")

    /**
     * Types.newParameterizedType builds List<JsonAbTest> at runtime because a class literal alone
     * cannot carry the element type.
     */
    private val listAdapter = moshi.adapter<List<JsonAbTest>>(
        Types.newParameterizedType(List::class.java, JsonAbTest::class.java),
        emptySet(),
        "abtests"
    )

    override fun fromJson(reader: JsonReader): JsonAbTests {
        var abtests: List<JsonAbTest>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list; only a JSON null is
                // rejected here.
                0 -> abtests = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "abtests",
                    "abtests",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if the object had no abtests key, since the property has no default to fall back
        // on.
        return JsonAbTests(
            abtests = abtests ?: throw Util.missingProperty("abtests", "abtests", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonAbTests?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("abtests")
        listAdapter.toJson(writer, value.abtests)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "JsonAbTests" + ")"
    }
}
