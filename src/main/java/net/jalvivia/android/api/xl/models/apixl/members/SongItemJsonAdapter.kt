/*
 * Converts JSON objects holding id and type strings to and from SongItem for Moshi, sharing one
 * String delegate for both fields. fromJson clears a bit in mask0 for each key it meets and skips
 * unknown keys. With both keys present it calls the constructor directly; otherwise it calls the
 * cached synthetic default-arguments constructor, so absent fields take their declared defaults.
 * toJson always writes both keys in the same order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SongItemJsonAdapter(moshi: Moshi) : JsonAdapter<SongItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    @Volatile private var constructorRef: Constructor<SongItem>? = null
    override fun fromJson(reader: JsonReader): SongItem {
        var id: String?
        var type: String?
        var mask0 = -1
        reader.beginObject()
        id = null
        type = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 and 1 are both cleared only when id and type were both present. With only
        // {"id":"x"}, mask0 stays 0xFFFFFFFE, so the reflective constructor sees bit 1 set and
        // type becomes "spotify". An explicit "type": null instead clears the bit and leaves type
        // null.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            SongItem(id, type)
        } else {
            // Some properties were absent: use the synthetic constructor that applies their defaults.
            val constructorRef = this.constructorRef ?: SongItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            constructorRef.newInstance(
                id,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SongItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SongItem)"
    }
}
