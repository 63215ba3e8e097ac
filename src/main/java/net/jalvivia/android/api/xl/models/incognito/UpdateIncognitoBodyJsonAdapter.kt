/*
 * Reads and writes the one-field request body {"on": boolean} with Moshi, passing the boolean
 * value to an adapter fetched once at construction. The field is required, so reading fails when
 * the key is missing or holds a JSON null.
 */
package net.jalvivia.android.api.xl.models.incognito

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateIncognitoBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateIncognitoBody>() {
	private val options = JsonReader.Options.of("on")
	private val onAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "on")

	override fun fromJson(reader: JsonReader): UpdateIncognitoBody {
		reader.beginObject()
		var on: Boolean? = null
		while (reader.hasNext()) {
			// selectName returns the index of the matched name in options (here only 0) or -1 for
			// any other name. A repeated "on" key overwrites the earlier value.
			when (reader.selectName(options)) {
				0 -> on = onAdapter.fromJson(reader) ?: throw Util.unexpectedNull("on", "on", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return UpdateIncognitoBody(
			on = on ?: throw Util.missingProperty("on", "on", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: UpdateIncognitoBody?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("on")
		onAdapter.toJson(writer, value_.on)
		writer.endObject()
	}

	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("UpdateIncognitoBody").append(')')
	}
}
