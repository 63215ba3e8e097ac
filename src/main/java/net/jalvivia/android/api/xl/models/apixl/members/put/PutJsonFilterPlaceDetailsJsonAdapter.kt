/*
 * Reads and writes PutJsonFilterPlaceDetails as {"id": <int>}, with the number handled by Moshi's
 * Int adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PutJsonFilterPlaceDetailsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PutJsonFilterPlaceDetails>() {
	private val options: Options = Options.of("id")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
			emptySet(), "id")

	/**
	 * 47 = 21-character prefix + 25-character type name + closing parenthesis.
	 */
	public override fun toString(): String = buildString(47) {
			append("GeneratedJsonAdapter(").append("PutJsonFilterPlaceDetails").append(')')
		}

	public override fun fromJson(reader: JsonReader): PutJsonFilterPlaceDetails {
		var id: Int? = null
		reader.beginObject()
		// Keys other than "id" (selectName -1) are skipped with their values; the last "id" seen
		// wins.
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A JSON null for "id" is rejected here instead of being kept.
					id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
				}
			}
		}
		reader.endObject()
		// An absent "id" throws, so {"name": "x"} alone does not yield an id of 0.
		return PutJsonFilterPlaceDetails(
			id = id ?: throw missingProperty("id", "id", reader)
		)
	}

	public override fun toJson(writer: JsonWriter, value_: PutJsonFilterPlaceDetails?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		this.intAdapter.toJson(writer, value_.id)
		writer.endObject()
	}
}
