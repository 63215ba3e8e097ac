/*
 * Maps AuthArguments to and from a JSON object with the keys identifier, secret and
 * extraParameters, all required. Both strings share one String adapter, while extraParameters goes
 * through the adapter Moshi supplies for ProfileParamsProvider. fromJson takes keys in any order,
 * lets a repeated key overwrite the earlier one and skips unknown keys. It throws at once on an
 * explicit null, and on a missing key only after the object closes. toJson writes the three keys
 * in a fixed order and rejects null.
 */
package net.jalvivia.android.api.xl.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.profile.params.ProfileParamsProvider

@Suppress("unused")
class AuthArgumentsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AuthArguments>() {
	/**
	 * The index order here (0 identifier, 1 secret, 2 extraParameters) must match the when
	 * branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options
			.of("identifier", "secret", "extraParameters")

	/**
	 * The third argument is only a property name passed to Moshi's lookup, and this same adapter
	 * also reads and writes secret.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"identifier")

	private val extraParametersAdapter: JsonAdapter<ProfileParamsProvider> =
			moshi.adapter(ProfileParamsProvider::class.java, emptySet(), "extraParameters")

	override fun fromJson(reader: JsonReader): AuthArguments {
		var identifier: String? = null
		var secret: String? = null
		var extraParameters: ProfileParamsProvider? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
						"identifier", reader)
				1 -> secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret", "secret", reader)
				2 -> extraParameters = extraParametersAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("extraParameters", "extraParameters", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"identifier":"a","extraParameters":{}} finishes the loop and then fails on
		// secret with a missing-property error.
		return AuthArguments(
				identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
				secret = secret ?: throw Util.missingProperty("secret", "secret", reader),
				extraParameters = extraParameters ?: throw Util.missingProperty("extraParameters", "extraParameters",
						reader)
		)
	}

	/**
	 * Keys are written in the order of the options list, whatever order the input had.
	 */
	override fun toJson(writer: JsonWriter, value_: AuthArguments?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("identifier")
		stringAdapter.toJson(writer, value_.identifier)
		writer.name("secret")
		stringAdapter.toJson(writer, value_.secret)
		writer.name("extraParameters")
		extraParametersAdapter.toJson(writer, value_.extraParameters)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(AuthArguments)"
}
