/*
 * Converts SongBody to and from a JSON object with one key, "songs", and hands the value itself to
 * a SongItem adapter obtained from Moshi. Reading records in a bit mask whether that key appeared,
 * and the mask picks either the plain constructor or a cached reflective one that fills in
 * defaults. Writing always emits the key.
 */
package net.jalvivia.android.api.xl.models.song

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.jalvivia.android.api.xl.models.apixl.members.SongItem

@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType")
internal class SongBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SongBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("songs")

  private val songItemAdapter: JsonAdapter<SongItem?> = moshi.adapter<SongItem?>(SongItem::class.java,
      emptySet(), "favorite")

  @Volatile
  private var constructorRef: Constructor<SongBody>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SongBody").append(')') }

  override fun fromJson(reader: JsonReader): SongBody {
    var songs: SongItem? = null
    // Starts with all bits set; clearing bit 0 records that "songs" was present, even when its
    // value is null.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // songs
          songs = songItemAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 tracks a property, so 0xfffffffe means "songs" was seen. An object such as {}
    // leaves the mask at -1 and takes the reflective path, where the set bit makes the constructor
    // apply the default.
    if (_mask0 == 0xfffffffe.toInt()) {
      return SongBody(
        favorite = songs
      )
    } else {
      val localConstructor: Constructor<SongBody> = this.constructorRef ?: SongBody::class.java.getDeclaredConstructor(SongItem::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        songs,
      _mask0,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SongBody?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("songs")
    songItemAdapter.toJson(writer, value_.favorite)
    writer.endObject()
  }
}
