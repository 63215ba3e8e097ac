/*
 * Converts DeleteThreads to and from a JSON object with one required "aboIds" array of strings.
 * fromJson scans the object's names and hands the array to a list adapter resolved from the Moshi
 * instance. It builds the result only after the object closes. toJson writes that one key back.
 * Both directions share the name table and list adapter, which are built once in the constructor.
 */
package net.jalvivia.android.api.xl.models.cache

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class DeleteThreadsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteThreads>() {
    /**
     * selectName matches each name against this table, giving 0 for "aboIds" and -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aboIds")
    private val aboIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "aboIds")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DeleteThreads {
        var _reader: JsonReader = reader
        var aboIds: List<String>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
                // An explicit null fails here straight away, and a repeated key overwrites the
                // earlier list.
                0 -> aboIds = aboIdsAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("aboIds",
                        "aboIds", _reader)
              }
        }
        _reader.endObject()
        // An absent key is only detected here, after the whole object has been consumed.
        return DeleteThreads(
          aboIds = aboIds ?: throw Util.missingProperty("aboIds", "aboIds", _reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DeleteThreads?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aboIds")
        aboIdsAdapter.toJson(writer, value_.aboIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeleteThreads").append(')')
    }
}
