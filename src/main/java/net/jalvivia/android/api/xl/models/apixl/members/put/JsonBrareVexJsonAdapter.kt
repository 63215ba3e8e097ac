/*
 * Reads and writes JsonBrareVex as a JSON object whose only required key, "abo_id", holds an
 * integer stored in aboId. The Int adapter comes from the Moshi instance given to the constructor.
 * Unknown keys are skipped, and if "abo_id" repeats, the last value wins.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonBrareVexJsonAdapter(moshi: Moshi) : JsonAdapter<JsonBrareVex>() {
    private val options: JsonReader.Options = JsonReader.Options.of("abo_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "aboId")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("JsonBrareVex").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonBrareVex {
        var value_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "abo_id" and -1 for any other name, which is then skipped
            // together with its value.
            when (reader.selectName(this.options)) {
                0 -> {
                    value_ = this.intAdapter.fromJson(reader)
                    if (value_ == null) {
                        // Raised when the Int adapter yields null for "abo_id". This is a
                        // different error from the key being absent.
                        throw Util.unexpectedNull("aboId", "abo_id", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (value_ == null) {
            // Reached when the object closed without any "abo_id" key, leaving no integer to build
            // the data class with.
            throw Util.missingProperty("aboId", "abo_id", reader)
        }
        return JsonBrareVex(value_)
    }

    override fun toJson(writer: JsonWriter, value_: JsonBrareVex?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // aboId is a non-null Int, so this always writes a JSON number under "abo_id".
        writer.name("abo_id")
        this.intAdapter.toJson(writer, value_.aboId)
        writer.endObject()
    }
}
