/*
 * Converts JsonSender objects to and from JSON objects that hold the string fields first_name and
 * last_name, using one Moshi String adapter for both. Reading accepts the keys in any order and
 * builds the object only after the closing brace. Writing always emits both keys in that fixed
 * order.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonSenderJsonAdapter(moshi: Moshi) : JsonAdapter<JsonSender>() {
    /**
     * selectName returns an index into these names: 0 for first_name, 1 for last_name, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name")
    /**
     * The last argument is the property name Moshi reports in error messages; this same adapter is
     * reused for last_name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first_name")

    override fun toString(): String = "GeneratedJsonAdapter(JsonSender)"

    override fun fromJson(reader: JsonReader): JsonSender {
        reader.beginObject()
        var _first_name: String? = null
        var _last_name: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here rather than later as a missing property.
                    _first_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first_name", "first_name", reader)
                }
                1 -> {
                    _last_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_name", "last_name", reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so {"first_name":"A"} fails here on
        // last_name.
        return JsonSender(
            firstName = _first_name ?: throw Util.missingProperty("first_name", "first_name", reader),
            lastName = _last_name ?: throw Util.missingProperty("last_name", "last_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonSender?) {
        // Writing a null value throws instead of emitting JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("first_name"); stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name"); stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
