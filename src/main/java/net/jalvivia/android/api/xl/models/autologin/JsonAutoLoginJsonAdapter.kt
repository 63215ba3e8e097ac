/*
 * Reads and writes the JSON object that carries a single "token" field, handing the nested object
 * to the JsonToken adapter obtained from Moshi. fromJson walks the object's keys, keeps the last
 * "token" value seen and skips every other key, then fails if no token was set; toJson writes that
 * one field back.
 */
package net.jalvivia.android.api.xl.models.autologin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JsonAutoLoginJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAutoLogin>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val tokenAdapter: JsonAdapter<JsonToken> = moshi.adapter(JsonToken::class.java, emptySet(), "token")

    /**
     * A "token" key that is present but JSON null throws unexpectedNull at once, while an absent
     * key only fails after endObject, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): JsonAutoLogin {
        var token: JsonToken? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = tokenAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonAutoLogin(token = token ?: throw missingProperty("token", "token", reader))
    }

    override fun toJson(writer: JsonWriter, value: JsonAutoLogin?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonAutoLogin)"
}
