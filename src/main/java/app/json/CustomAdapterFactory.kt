package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import net.jalvivia.android.api.xl.moshi.adapter.ArrayAsNull

/**
 * Serves the @ArrayAsNull qualifier: the API sends an empty array where it has no object, which is
 * read as null; anything else goes to the type's own adapter.
 */
object CustomAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val delegateAnnotations = Types.nextAnnotations(annotations, ArrayAsNull::class.java) ?: return null
        val delegate = moshi.nextAdapter<Any>(this, type, delegateAnnotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? =
                if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.skipValue()
                    null
                } else {
                    delegate.fromJson(reader)
                }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
