/*
 * Converts JsonCommandBody to and from a JSON object with an optional "products" array of
 * JsonCommandProduct. While reading, a bitmask records whether "products" was present. If it was,
 * the constructor is called directly. Otherwise a reflective call to the Kotlin default-argument
 * constructor lets the class apply its own default. That constructor is looked up on first need
 * and kept in constructorRef for later reads.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class JsonCommandBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonCommandBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("products")

    private val productsAdapter: JsonAdapter<List<JsonCommandProduct>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, JsonCommandProduct::class.java),
            emptySet(),
            "products"
        )

    override fun fromJson(reader: JsonReader): JsonCommandBody {
        // Bit 0 set means "products" has not been seen. Starting at -1 marks every parameter as
        // defaulted until its key arrives.
        var mask0 = -1
        var _products: List<JsonCommandProduct>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _products = productsAdapter.fromJson(reader)
                    // A JSON null also clears the bit, so {"products":null} passes null explicitly
                    // instead of falling back to the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning the only optional parameter was supplied.
        if (mask0 == -2) {
            return JsonCommandBody(_products)
        }

        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<JsonCommandBody> = this.constructorRef
            ?: JsonCommandBody::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            )!!.also { this.constructorRef = it }
        return localConstructor.newInstance(_products, mask0, null)
    }

    @Volatile
    private var constructorRef: Constructor<JsonCommandBody>? = null

    override fun toJson(writer: JsonWriter, value: JsonCommandBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonCommandBody)"
}
