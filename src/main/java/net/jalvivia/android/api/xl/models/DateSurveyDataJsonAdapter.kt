/*
 * Reads and writes DateSurveyData as a JSON object keyed by already_date and how_many_person. Each
 * value is handed to an adapter for its type, obtained from the Moshi instance. fromJson fills two
 * local slots in any key order and then builds the object. toJson writes both keys in a fixed
 * order.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.preferences.options.SurveyCountBucket
import app.preferences.options.YesNoAnswer

class DateSurveyDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DateSurveyData>() {

	val options = JsonReader.Options.of(
		"already_date",
		"how_many_person"
	)

	val alreadyDateAdapter = moshi.adapter<YesNoAnswer>(YesNoAnswer::class.java, emptySet(), "already_date")
	val howManyPersonAdapter = moshi.adapter<SurveyCountBucket>(SurveyCountBucket::class.java, emptySet(), "how_many_person")

	override fun fromJson(reader: JsonReader): DateSurveyData {
		var alreadyDate: YesNoAnswer? = null
		var howManyPerson: SurveyCountBucket? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> alreadyDate = alreadyDateAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("already_date", "already_date", reader)
				// Unlike alreadyDate, this result is not checked for null, so a JSON null and an
				// absent key both leave howManyPerson null.
				1 -> howManyPerson = howManyPersonAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Only already_date is mandatory. An object holding just how_many_person throws
		// missingProperty for already_date.
		return DateSurveyData(
			already_date = alreadyDate ?: throw Util.missingProperty("already_date", "already_date", reader),
			how_many_person = howManyPerson
		)
	}

	override fun toJson(writer: JsonWriter, value: DateSurveyData?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("already_date")
		alreadyDateAdapter.toJson(writer, value.already_date)

		// The key is always named, whatever how_many_person holds.
		writer.name("how_many_person")
		howManyPersonAdapter.toJson(writer, value.how_many_person)

		writer.endObject()
	}

	override fun toString(): String {
		return StringBuilder(32)
			.append("GeneratedJsonAdapter(")
			.append("DateSurveyData")
			.append(')')
			.toString()
	}
}
