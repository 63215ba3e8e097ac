/*
 * Converts between JSON objects with "data" and "paging" keys and FacebookPhotosResultSet, handing
 * the picture list and the paging object to nested adapters that are obtained from Moshi once, at
 * construction. fromJson collects each field into a local and skips unknown keys. It builds the
 * result only after the closing brace, so both keys are required and neither may be null. toJson
 * writes the two fields in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FacebookPhotosResultSetJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookPhotosResultSet>() {
    /**
     * Index order matters: selectName returns 0 for "data" and 1 for "paging", which matches the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "paging")
    private val dataAdapter: JsonAdapter<List<FacebookPicture>> = moshi.adapter(Types.newParameterizedType(List::class.java, FacebookPicture::class.java), emptySet(), "data")
    private val pagingAdapter: JsonAdapter<FacebookPaging> = moshi.adapter(FacebookPaging::class.java, emptySet(), "paging")

    override fun fromJson(reader: JsonReader): FacebookPhotosResultSet {
        var data: List<FacebookPicture>? = null
        var paging: FacebookPaging? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here, after endObject; a key that was present with a JSON null
        // has already failed inside the loop.
        return FacebookPhotosResultSet(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                paging = paging ?: throw Util.missingProperty("paging", "paging", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FacebookPhotosResultSet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("paging")
        pagingAdapter.toJson(writer, value.paging)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FacebookPhotosResultSet").append(')')
    }
}
