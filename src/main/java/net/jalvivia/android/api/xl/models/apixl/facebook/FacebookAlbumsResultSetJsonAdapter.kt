/*
 * Reads and writes FacebookAlbumsResultSet, whose only field, albums, is optional. Unlike the
 * nested adapters, fromJson never fails when the albums key is absent; it leaves the field null
 * instead. The nested content is handed to the FacebookAlbumResult adapter, so that adapter's
 * required keys still apply inside albums.
 */
package net.jalvivia.android.api.xl.models.apixl.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacebookAlbumsResultSetJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacebookAlbumsResultSet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("albums")

  private val albumResultAdapter: JsonAdapter<FacebookAlbumResult?> =
      moshi.adapter<FacebookAlbumResult?>(FacebookAlbumResult::class.java, emptySet(), "albums")

  override fun fromJson(reader: JsonReader): FacebookAlbumsResultSet {
    var albums: FacebookAlbumResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so whatever the nested adapter returns is kept as it is.
        0 -> albums = albumResultAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookAlbumsResultSet(
        albums = albums
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacebookAlbumsResultSet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("albums")
    albumResultAdapter.toJson(writer, value_.albums)
    writer.endObject()
  }

  /**
   * The capacity of 45 is 21 for the prefix, 23 for FacebookAlbumsResultSet and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FacebookAlbumsResultSet").append(')') }
}
