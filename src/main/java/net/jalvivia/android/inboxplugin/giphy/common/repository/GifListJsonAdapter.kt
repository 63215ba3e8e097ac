/*
 * Reads and writes a GifList as a JSON object with one "data" field holding an array of GifData,
 * using the same match, skip and build steps as the single Gif adapter.
 */
package net.jalvivia.android.inboxplugin.giphy.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GifListJsonAdapter(moshi: Moshi) : JsonAdapter<GifList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized List<GifData> type makes Moshi return a list adapter that decodes each
   * element with the GifData adapter.
   */
  private val dataAdapter: JsonAdapter<List<GifData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GifData::class.java), emptySet(), "data")

  public override fun fromJson(reader: JsonReader): GifList {

    var data_: List<GifData>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for data throws at once, but an empty array is accepted as an empty
        // list.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after endObject, so a missing key is reported only once the whole object has
    // been read.
    return GifList(data = data_ ?: throw Util.missingProperty("data_", "data", reader))
  }

  public override fun toJson(writer: JsonWriter, value: GifList?) {
    if (value == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GifList)"
}
