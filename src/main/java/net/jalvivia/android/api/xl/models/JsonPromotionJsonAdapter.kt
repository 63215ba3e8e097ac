/*
 * Reads and writes JsonPromotion objects through Moshi, delegating each value to adapters obtained
 * once in the constructor. fromJson collects the seven keys into nullable locals in any order,
 * skips unknown keys, and records in a bit mask whether has_layer was seen. If it was, the data
 * class constructor is called directly. Otherwise a cached reflective lookup of the Kotlin
 * synthetic defaults constructor lets has_layer take its declared default. Any other key that is
 * absent or explicitly null ends reading with a Moshi data exception, and toJson writes all seven
 * keys in declaration order.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class JsonPromotionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonPromotion>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches 0 to 6
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start_date",
        "end_date",
        "type",
        "content",
        "action",
        "has_layer",
        "category",
    )

    /**
     * Serves both start_date and end_date, so it depends on the Moshi instance providing an
     * OffsetDateTime adapter.
     */
    private val startDateAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "start_date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val contentAdapter: JsonAdapter<JsonContent> = moshi.adapter(JsonContent::class.java, emptySet(), "content")

    private val actionAdapter: JsonAdapter<JsonAction> = moshi.adapter(JsonAction::class.java, emptySet(), "action")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "has_layer")

    /**
     * Lazily filled cache of the reflective defaults constructor; volatile so a value stored by
     * one thread is seen by others. Two racing first calls may both look it up and each store an
     * equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<JsonPromotion>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("JsonPromotion").append(')')
    }

    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("ReplaceSingleLineLet")
    override fun fromJson(reader: JsonReader): JsonPromotion {
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var type: String? = null
        var content: JsonContent? = null
        var action: JsonAction? = null
        // Starts at the declared default so the reflective path can pass a non-null value for the
        // primitive boolean parameter even when the key never appears.
        var hasLayer: Boolean? = false
        var category: String? = null
        // -1 sets every bit, and a set bit asks the synthetic constructor to use that parameter's
        // default; only bit 5, has_layer's parameter index, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startDate = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "start_date",
                        "start_date",
                        reader,
                    )
                }
                1 -> {
                    endDate = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "end_date",
                        "end_date",
                        reader,
                    )
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }
                3 -> {
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content",
                        "content",
                        reader,
                    )
                }
                4 -> {
                    action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "action",
                        "action",
                        reader,
                    )
                }
                5 -> {
                    // A JSON null for has_layer is rejected rather than treated as absent; only a
                    // missing key gets the default.
                    hasLayer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "has_layer",
                        "has_layer",
                        reader,
                    )
                    // Records that has_layer came from the input: -1 (0xffffffff) with bit 0x20
                    // cleared becomes 0xffffffdf.
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category",
                        "category",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xffffffdf exactly when has_layer was read, so no default is needed and the !!
        // cannot fail, because that branch assigned a non-null value.
        return if (mask0 == 0xffffffdf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            JsonPromotion(
                start_date = startDate ?: throw Util.missingProperty("start_date", "start_date", reader),
                end_date = endDate ?: throw Util.missingProperty("end_date", "end_date", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                action = action ?: throw Util.missingProperty("action", "action", reader),
                has_layer = hasLayer!!,
                category = category ?: throw Util.missingProperty("category", "category", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then the full constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef: Constructor<JsonPromotion> =
                this.constructorRef ?: JsonPromotion::class.java.getDeclaredConstructor(
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    JsonContent::class.java,
                    JsonAction::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask0 is still -1 here, so the synthetic constructor replaces the has_layer argument
            // with false. Bits for parameters without defaults have no effect. Required values are
            // checked before the call, just as on the direct path.
            localConstructorRef.newInstance(
                /* start_date = */ startDate ?: throw Util.missingProperty("start_date", "start_date", reader),
                /* end_date = */ endDate ?: throw Util.missingProperty("end_date", "end_date", reader),
                /* type = */ type ?: throw Util.missingProperty("type", "type", reader),
                /* content = */ content ?: throw Util.missingProperty("content", "content", reader),
                /* action = */ action ?: throw Util.missingProperty("action", "action", reader),
                /* has_layer = */ hasLayer,
                /* category = */ category ?: throw Util.missingProperty("category", "category", reader),
                /* mask0 = */ mask0,
                /* constructorMarker = */ null,
            )
        }
    }

    /**
     * Writing a null value throws; callers needing nulls wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: JsonPromotion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // has_layer is written even when false, so the output does not rely on the reader's
        // default.
        writer.beginObject()
        writer.name("start_date")
        startDateAdapter.toJson(writer, value.start_date)
        writer.name("end_date")
        startDateAdapter.toJson(writer, value.end_date)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("has_layer")
        booleanAdapter.toJson(writer, value.has_layer)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.endObject()
    }
}
