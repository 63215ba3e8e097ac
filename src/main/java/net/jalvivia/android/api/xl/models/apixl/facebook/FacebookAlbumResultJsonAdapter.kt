/*
 * Reads and writes FacebookAlbumResult. Each album goes through a list adapter and the paging
 * block through the FacebookPaging adapter, and both adapters are resolved from Moshi once, at
 * construction. fromJson needs both keys to be present and non-null. toJson writes data and then
 * paging.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FacebookAlbumResultJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookAlbumResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "paging")

  /**
   * The List<FacebookAlbum> type is built as a parameterized type so that Moshi can resolve the
   * FacebookAlbum element adapter for each entry.
   */
  private val albumListAdapter: JsonAdapter<List<FacebookAlbum>> =
      moshi.adapter<List<FacebookAlbum>>(Types.newParameterizedType(List::class.java,
      FacebookAlbum::class.java), emptySet(), "data")

  private val pagingAdapter: JsonAdapter<FacebookPaging> =
      moshi.adapter<FacebookPaging>(FacebookPaging::class.java, emptySet(), "paging")

  override fun fromJson(reader: JsonReader): FacebookAlbumResult {
    var data_: List<FacebookAlbum>? = null
    var paging: FacebookPaging? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list fails here. An empty array is accepted and gives an empty list.
        // Errors name the property data_ and the JSON key data.
        0 -> data_ = albumListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging",
            "paging", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails only after the object is closed, and data is checked first, so if both
    // keys are absent the error names data.
    return FacebookAlbumResult(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader))
  }

  override fun toJson(writer: JsonWriter, value_: FacebookAlbumResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    albumListAdapter.toJson(writer, value_.data)
    writer.name("paging")
    pagingAdapter.toJson(writer, value_.paging)
    writer.endObject()
  }

  /**
   * The capacity of 41 is the exact length: 21 for the prefix, 19 for FacebookAlbumResult and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FacebookAlbumResult").append(')') }
}
