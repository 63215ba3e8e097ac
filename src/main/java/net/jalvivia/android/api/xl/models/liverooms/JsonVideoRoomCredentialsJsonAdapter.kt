/*
 * Converts JsonVideoRoomCredentials to and from JSON, where all three snake_case keys are required
 * and must be non-null. Reading walks the object's names against a precomputed Options table and
 * keeps each value in a nullable local. The object is built only after endObject, so a missing key
 * is detected once the whole object has been read. One String adapter serves all three fields, and
 * writing emits the keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonVideoRoomCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<JsonVideoRoomCredentials>() {

    /**
     * The positions here are the indices 0, 1 and 2 matched in fromJson, so reordering this list
     * requires changing the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "provider_user_token",
            "provider_room_id",
            "public_room_title"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "providerUserToken")


    override fun fromJson(reader: JsonReader): JsonVideoRoomCredentials {
        reader.beginObject()

        // Nullable locals let the loop tell keys not yet seen apart from keys already read until
        // the object is complete.
        var _providerUserToken: String? = null
        var _providerRoomId: String? = null
        var _publicRoomTitle: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately through Util.unexpectedNull, which names
                // both the Kotlin property and the JSON key.
                0 -> _providerUserToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "providerUserToken",
                        "provider_user_token",
                        reader
                    )
                1 -> _providerRoomId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "providerRoomId",
                        "provider_room_id",
                        reader
                    )
                2 -> _publicRoomTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "publicRoomTitle",
                        "public_room_title",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any key that never appeared throws Util.missingProperty here. For example, an object
        // holding only provider_room_id fails on providerUserToken first, because the checks run
        // in argument order.
        return JsonVideoRoomCredentials(
            providerUserToken = _providerUserToken
                ?: throw Util.missingProperty(
                    "providerUserToken",
                    "provider_user_token",
                    reader
                ),
            providerRoomId = _providerRoomId
                ?: throw Util.missingProperty(
                    "providerRoomId",
                    "provider_room_id",
                    reader
                ),
            publicRoomTitle = _publicRoomTitle
                ?: throw Util.missingProperty(
                    "publicRoomTitle",
                    "public_room_title",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonVideoRoomCredentials?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider_user_token")
        stringAdapter.toJson(writer, value.providerUserToken)
        writer.name("provider_room_id")
        stringAdapter.toJson(writer, value.providerRoomId)
        writer.name("public_room_title")
        stringAdapter.toJson(writer, value.publicRoomTitle)
        writer.endObject()
    }

    /**
     * 46 = 21 prefix characters + 24 for the type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("JsonVideoRoomCredentials").append(')')
    }

}
