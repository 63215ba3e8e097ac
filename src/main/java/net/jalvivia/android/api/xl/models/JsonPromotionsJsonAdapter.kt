/*
 * Reads and writes JsonPromotions through Moshi, parsing the promotions list with the adapter
 * Moshi resolves for List<JsonPromotion>. A bit mask records whether the key was present. If it
 * was, the constructor is called directly; otherwise a cached reflective defaults constructor
 * supplies the empty-list default. An explicit JSON null for promotions is an error, unlike an
 * absent key.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonPromotionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonPromotions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promotions")

    /**
     * The parameterized List type makes Moshi combine its collection adapter with the adapter for
     * JsonPromotion elements.
     */
    private val listOfJsonPromotionAdapter: JsonAdapter<List<JsonPromotion>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, JsonPromotion::class.java),
            emptySet(),
            "promotions",
        )

    @Volatile
    private var constructorRef: Constructor<JsonPromotions>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("JsonPromotions").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonPromotions {
        var promotions: List<JsonPromotion>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    promotions = listOfJsonPromotionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "promotions",
                        "promotions",
                        reader,
                    )
                    // Clears bit 0, the promotions parameter's index: -1 becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when promotions was read, so the cast applies to the non-null list just
        // assigned.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            JsonPromotions(
                promotions = promotions as List<JsonPromotion>,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then the full constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef: Constructor<JsonPromotions> =
                this.constructorRef ?: JsonPromotions::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Reached when the key is absent: promotions is null and bit 0 of mask0 is set, so the
            // synthetic constructor substitutes listOf() for the null argument.
            localConstructorRef.newInstance(
                /* promotions = */ promotions,
                /* mask0 = */ mask0,
                /* constructorMarker = */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonPromotions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotions")
        // The list is always written, an empty list as [].
        listOfJsonPromotionAdapter.toJson(writer, value.promotions)
        writer.endObject()
    }

}
