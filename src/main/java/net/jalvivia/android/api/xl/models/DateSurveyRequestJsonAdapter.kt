/*
 * Maps DateSurveyRequest to and from a JSON object with the keys action and data. The data value
 * is a nested object. dataAdapter is resolved through the Moshi instance for DateSurveyData, so
 * reading and writing recurse into that type's adapter.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.preferences.options.SurveyPeriod

class DateSurveyRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DateSurveyRequest>() {

	val options = JsonReader.Options.of(
		"action",
		"data"
	)

	val actionAdapter = moshi.adapter<SurveyPeriod>(SurveyPeriod::class.java, emptySet(), "action")
	val dataAdapter = moshi.adapter<DateSurveyData>(DateSurveyData::class.java, emptySet(), "data")

	override fun fromJson(reader: JsonReader): DateSurveyRequest {
		var action: SurveyPeriod? = null
		var data: DateSurveyData? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> action = actionAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("action", "action", reader)
				// Both fields reject an explicit null. The error names the property data_, while
				// the JSON key stays data.
				1 -> data = dataAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("data_", "data", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Both keys must appear in the JSON, or missingProperty is thrown. The properties are var,
		// so callers may still change them after this object is returned.
		return DateSurveyRequest(
			action = action ?: throw Util.missingProperty("action", "action", reader),
			data = data ?: throw Util.missingProperty("data_", "data", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: DateSurveyRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("action")
		actionAdapter.toJson(writer, value.action)

		writer.name("data")
		dataAdapter.toJson(writer, value.data)

		writer.endObject()
	}

	override fun toString(): String {
		return StringBuilder(32)
			.append("GeneratedJsonAdapter(")
			.append("DateSurveyRequest")
			.append(')')
			.toString()
	}
}
