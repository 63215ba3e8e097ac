/*
 * Reads and writes PutJsonFilterOnline as a one-key JSON object {"value": <boolean>}, passing the
 * boolean itself to Moshi's boolean adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PutJsonFilterOnlineJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PutJsonFilterOnline>() {
	/**
	 * selectName returns 0 for "value" and -1 for any other key.
	 */
	private val options: Options = Options.of("value")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "value")

	/**
	 * 41 = 21-character prefix + 19-character type name + closing parenthesis.
	 */
	public override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("PutJsonFilterOnline").append(')')
		}

	public override fun fromJson(reader: JsonReader): PutJsonFilterOnline {
		var value__: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Other keys are skipped along with their values; a repeated "value" key overwrites
			// the earlier one.
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					value__ = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("value__",
							"value", reader)
				}
			}
		}
		reader.endObject()
		// A missing "value" throws, so {} fails instead of defaulting to false.
		return PutJsonFilterOnline(
			value = value__ ?: throw missingProperty("value__", "value", reader)
		)
	}

	public override fun toJson(writer: JsonWriter, value_: PutJsonFilterOnline?) {
		// Null is refused; callers that need to write null wrap the adapter with nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("value")
		this.booleanAdapter.toJson(writer, value_.value)
		writer.endObject()
	}
}
