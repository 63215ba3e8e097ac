/*
 * Reads and writes a Gif as a JSON object whose one mapped field is "data", whose value goes to a
 * GifData adapter taken from the supplied Moshi. fromJson matches each name against options and
 * skips any other name. It builds the Gif only after the object is closed. toJson writes the
 * single field back.
 */
package net.jalvivia.android.inboxplugin.giphy.common.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GifJsonAdapter(moshi: Moshi): JsonAdapter<Gif>() {
    
    public override fun fromJson(reader: JsonReader): Gif {
        var data_: GifData? = null
        reader.beginObject()
        
        while (reader.hasNext()) {
            
            // selectName gives 0 for "data", the one name in options, and -1 for any other name. A
            // repeated "data" key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // data
                    data_ = dataAdapter.fromJson(reader)
                    // An explicit JSON null for data fails here, while an absent key fails only
                    // after the loop.
                    if(data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
            }
        }
        
        reader.endObject()
        if(data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        
        return Gif(
            data = data_
        )
    }
    
    public override fun toJson(writer: JsonWriter, value_: Gif?) {
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        
        writer.endObject()
    }
    
    public override fun toString(): String = "GeneratedJsonAdapter(Gif)"
    
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    
    private val dataAdapter: JsonAdapter<GifData> = moshi.adapter<GifData>(GifData::class.java,
            emptySet(), "data")
}
