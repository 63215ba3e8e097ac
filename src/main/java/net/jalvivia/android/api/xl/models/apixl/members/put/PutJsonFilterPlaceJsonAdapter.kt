/*
 * Reads and writes PutJsonFilterPlace as {"value": {...}}, handing the nested object to the
 * adapter Moshi supplies for PutJsonFilterPlaceDetails, so {"value": {"id": 7}} parses into a
 * place whose value.id is 7.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PutJsonFilterPlaceJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PutJsonFilterPlace>() {
	private val options: Options = Options.of("value")

	/**
	 * Both directions of the nested object pass through this adapter, so its rules on "id" apply
	 * here too.
	 */
	private val placeDetailsAdapter: JsonAdapter<PutJsonFilterPlaceDetails> = moshi.adapter(PutJsonFilterPlaceDetails::class.java,
			emptySet(), "value")

	/**
	 * 40 = 21-character prefix + 18-character type name + closing parenthesis.
	 */
	public override fun toString(): String = buildString(40) {
			append("GeneratedJsonAdapter(").append("PutJsonFilterPlace").append(')')
		}

	public override fun fromJson(reader: JsonReader): PutJsonFilterPlace {
		var value__: PutJsonFilterPlaceDetails? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// "value": null throws here rather than producing a place with no details.
					value__ = this.placeDetailsAdapter.fromJson(reader) ?: throw unexpectedNull("value__",
							"value", reader)
				}
			}
		}
		reader.endObject()
		// A missing "value" key throws after the object is closed.
		return PutJsonFilterPlace(
			value = value__ ?: throw missingProperty("value__", "value", reader)
		)
	}

	public override fun toJson(writer: JsonWriter, value_: PutJsonFilterPlace?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("value")
		this.placeDetailsAdapter.toJson(writer, value_.value)
		writer.endObject()
	}
}
