/*
 * Converts Credential to and from a JSON object with the keys email and password. fromJson matches
 * each key against options, so the index order there decides the when branches. toJson writes both
 * keys in that same order.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Credential>() {
	val options = JsonReader.Options.of("email", "password")

	/**
	 * One String adapter serves both fields, since they share a type.
	 */
	val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")

	override fun fromJson(reader: JsonReader): Credential {
		var email: String? = null
		var password: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit null value fails here at once. A key that is absent is caught later,
				// when the Credential is built.
				0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
				1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// If a key appears twice, the last value read wins. Example: {"email":"a"} leaves password
		// null, so building the Credential throws missingProperty for password.
		return Credential(
			email = email ?: throw Util.missingProperty("email", "email", reader),
			password = password ?: throw Util.missingProperty("password", "password", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: Credential?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("email")
		stringAdapter.toJson(writer, value_.email)

		writer.name("password")
		stringAdapter.toJson(writer, value_.password)

		writer.endObject()
	}

	override fun toString(): String {
		return StringBuilder(32)
			.append("GeneratedJsonAdapter(")
			.append("Credential")
			.append(')')
			.toString()
	}
}
