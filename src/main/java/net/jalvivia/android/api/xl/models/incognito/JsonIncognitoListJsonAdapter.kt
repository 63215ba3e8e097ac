/*
 * Converts JSON objects to JsonIncognitoList and back, handing the array to a Moshi list adapter
 * for JsonIncognito elements. fromJson uses a one-bit mask to record whether the incognitos key
 * was seen. If it was seen, the list goes straight to the constructor. Otherwise a cached
 * defaults-aware constructor supplies the empty-list default.
 */
package net.jalvivia.android.api.xl.models.incognito

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonIncognitoListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonIncognitoList>() {
    private val options: Options = Options.of("incognitos")

    private val incognitosAdapter: JsonAdapter<List<JsonIncognito>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, JsonIncognito::class.java),
            emptySet(),
            "incognitos"
        )

    /**
     * This is filled the first time an object lacks incognitos, and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<JsonIncognitoList>? = null

    override fun fromJson(reader: JsonReader): JsonIncognitoList {
        var incognitos: List<JsonIncognito>? = null
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array is rejected instead of being replaced by the empty
                    // default. Reading the key clears bit 1.
                    incognitos =
                        incognitosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incognitos", "incognitos", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was read, and that branch throws on null, so the cast always sees a
        // non-null list.
        if (mask0 == -2) {
            return JsonIncognitoList(
                incognitos = incognitos as List<JsonIncognito>
            )
        } else {
            // The constructor gets the list, which is null when the key is absent, together with
            // the mask. If bit 1 is still set, the constructor uses emptyList().
            val localConstructor: Constructor<JsonIncognitoList> =
                this.constructorRef ?: JsonIncognitoList::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                incognitos,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonIncognitoList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("incognitos")
        incognitosAdapter.toJson(writer, value.incognitos)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter").append("(").append("JsonIncognitoList").append(")")
        return sb.toString()
    }
}
