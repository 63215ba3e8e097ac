/*
 * Reads and writes the two-field InvitedFriend JSON object with Moshi. Both names go through one
 * shared String adapter. fromJson matches keys against a fixed option list, skips unknown keys,
 * and throws on an explicit null or a missing field. toJson rejects a null value and writes
 * firstName then lastName.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *  "firstName": "John",
 *  "lastName": "Doe"
 * }
 * ```
 */
class InvitedFriendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvitedFriend>() {
    /**
     * The order of these names sets the indices used in fromJson: 0 is firstName and 1 is
     * lastName.
     */
    private val options = JsonReader.Options.of("firstName", "lastName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName"
        )

    override fun fromJson(reader: JsonReader): InvitedFriend {
        reader.beginObject()

        var firstName: String? = null
        var lastName: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    firstName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }

                1 -> {
                    lastName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, such as an extra id field, are dropped without failing the
                    // read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null at this point means the key never appeared, because an explicit JSON null has
        // already thrown above.
        return InvitedFriend(
            firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InvitedFriend?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InvitedFriend)"
}
