/*
 * Moshi adapter for Void: reading skips whatever JSON value is present and returns null, and
 * writing emits a JSON null.
 */
package api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class VoidJsonAdapter : JsonAdapter<Void?>() {
    @Synchronized
    override fun fromJson(reader: JsonReader): Void? {
        reader.skipValue()
        return null
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: Void?) {
        writer.nullValue()
    }
}
