/*
 * Maps JsonGenderChange to and from a JSON object with a string gender and a string list
 * gender_search. Both keys are required, unknown keys are skipped and a repeated key overwrites
 * the earlier value. A null value throws during the loop, and a missing key throws only after
 * endObject.
 */
package net.jalvivia.android.api.xl.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class JsonGenderChangeJsonAdapter(
	moshi: Moshi
) : JsonAdapter<JsonGenderChange>() {
	/**
	 * Index 0 is gender and index 1 is gender_search, matching the fromJson branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("gender", "gender_search")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gender")

	/**
	 * Types.newParameterizedType keeps the String element type, which List::class.java alone would
	 * lose to erasure.
	 */
	private val genderSearchAdapter: JsonAdapter<List<String>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
					"gender_search")

	override fun fromJson(reader: JsonReader): JsonGenderChange {
		var gender: String? = null
		var genderSearch: List<String>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
						reader)
				// An explicit null list throws, while an empty array [] is accepted as an empty
				// list.
				1 -> genderSearch = genderSearchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender_search",
						"gender_search", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"gender":"x"} ends the loop with genderSearch still null, so construction
		// throws a missing-property error for gender_search.
		return JsonGenderChange(
				gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
				gender_search = genderSearch ?: throw Util.missingProperty("gender_search", "gender_search", reader)
		)
	}

	/**
	 * Writes gender and then gender_search, handing the whole list to the list adapter.
	 */
	override fun toJson(writer: JsonWriter, value_: JsonGenderChange?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("gender")
		stringAdapter.toJson(writer, value_.gender)
		writer.name("gender_search")
		genderSearchAdapter.toJson(writer, value_.gender_search)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(JsonGenderChange)"
}
