/*
 * Converts JSON objects with a single favorite key to and from Songs for Moshi, delegating the
 * nested object to the SongItem adapter. fromJson records in bit 0 of mask0 whether favorite
 * appeared, and skips unknown keys. When favorite appeared, the constructor is called directly;
 * otherwise the cached synthetic default-arguments constructor supplies the default. toJson always
 * writes the favorite key.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SongsJsonAdapter(moshi: Moshi) : JsonAdapter<Songs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("favorite")
    private val favoriteAdapter: JsonAdapter<SongItem> = moshi.adapter(SongItem::class.java, emptySet(), "favorite")
    @Volatile private var constructorRef: Constructor<Songs>? = null
    override fun fromJson(reader: JsonReader): Songs {
        var favorite: SongItem?
        var mask0 = -1
        reader.beginObject()
        favorite = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    favorite = favoriteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means only bit 0 was cleared, that is, favorite was present, possibly as JSON
        // null. When favorite is absent it is still null here, and the default declared in Songs
        // is also null, so both paths yield the same value.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            Songs(favorite)
        } else {
            // The property was absent: use the synthetic constructor that applies its default.
            val constructorRef = this.constructorRef ?: Songs::class.java.getDeclaredConstructor(
                SongItem::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            constructorRef.newInstance(
                favorite,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Songs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favorite")
        this.favoriteAdapter.toJson(writer, value.favorite)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Songs)"
    }
}
