/*
 * Reads and writes PutJsonFilterProfileVerified as {"value": <boolean>}; fromJson gathers the key
 * into a nullable local and only constructs the object after endObject, while toJson writes the
 * same key back.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PutJsonFilterProfileVerifiedJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PutJsonFilterProfileVerified>() {
	/**
	 * Position 0 in these options is what selectName reports for "value".
	 */
	private val options: Options = Options.of("value")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "value")

	/**
	 * 50 = 21-character prefix + 28-character type name + closing parenthesis.
	 */
	public override fun toString(): String = buildString(50) {
			append("GeneratedJsonAdapter(").append("PutJsonFilterProfileVerified").append(')')
		}

	public override fun fromJson(reader: JsonReader): PutJsonFilterProfileVerified {
		var value__: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Unrecognized keys (-1) are skipped; if "value" is repeated, the last one is kept.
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
		// Without a "value" key this throws, so no default is assumed.
		return PutJsonFilterProfileVerified(
			value = value__ ?: throw missingProperty("value__", "value", reader)
		)
	}

	public override fun toJson(writer: JsonWriter, value_: PutJsonFilterProfileVerified?) {
		// Passing null throws; wrap with nullSafe() to write JSON null.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("value")
		this.booleanAdapter.toJson(writer, value_.value)
		writer.endObject()
	}
}
