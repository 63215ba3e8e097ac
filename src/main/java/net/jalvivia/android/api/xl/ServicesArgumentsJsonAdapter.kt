/*
 * Converts ServicesArguments to and from a JSON object whose only key, authArguments, is handled
 * by Moshi's adapter for AuthArguments. fromJson accepts the key anywhere in the object, skips
 * unknown keys, throws at once on an explicit null and throws only after the object closes when
 * the key is absent. toJson writes that single key and rejects a null value.
 */
package net.jalvivia.android.api.xl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.jalvivia.android.api.xl.auth.AuthArguments

@Suppress("unused")
class ServicesArgumentsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ServicesArguments>() {
	/**
	 * Index 0 of these options is the branch matched in fromJson, so adding a key needs a matching
	 * branch there.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("authArguments")

	private val authArgumentsAdapter: JsonAdapter<AuthArguments> = moshi.adapter(AuthArguments::class.java,
			emptySet(), "authArguments")

	override fun fromJson(reader: JsonReader): ServicesArguments {
		var authArguments: AuthArguments? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A repeated authArguments key overwrites the earlier value, and a JSON null
				// throws instead of leaving the field unset.
				0 -> authArguments = authArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authArguments",
						"authArguments", reader)
				-1 -> {
					// The name and its value are both consumed so the loop stays aligned on the
					// next key.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// This check runs after endObject, so an object that never had the key, such as {}, fails
		// here with a missing-property error.
		return ServicesArguments(
				authArguments = authArguments ?: throw Util.missingProperty("authArguments", "authArguments",
						reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: ServicesArguments?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("authArguments")
		authArgumentsAdapter.toJson(writer, value_.authArguments)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ServicesArguments)"
}
