/*
 * Converts JSON objects to JsonIncognito and back with Moshi. The field adapters are taken from
 * the Moshi instance once, when this adapter is built. fromJson reads keys in any order into
 * locals and records in a bitmask which fields with defaults were present. It then builds the
 * object with a direct constructor call, or through a cached reflective constructor that fills in
 * defaults when any such field was absent. toJson writes all five keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.incognito

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class JsonIncognitoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonIncognito>() {
    /**
     * The order of these keys sets the indexes that selectName returns, so it must match the when
     * branches in fromJson.
     */
    private val options: Options = Options.of(
        "id",
        "start_date",
        "end_date",
        "on",
        "off_at_expiration"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Both date fields share this adapter, so the Moshi instance must be able to supply one for
     * OffsetDateTime.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "start_date")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "on")

    /**
     * javaObjectType requests the boxed Boolean, so this optional field can be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "off_at_expiration")

    /**
     * Holds the reflective constructor after its first lookup. It is volatile so other threads see
     * it, though two threads may each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<JsonIncognito>? = null

    override fun fromJson(reader: JsonReader): JsonIncognito {
        var id: Int? = null
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var on: Boolean? = null
        var offAtExpiration: Boolean? = null
        // The mask starts with every bit set. Reading start_date, end_date and off_at_expiration
        // clears bits 2, 4 and 16, so a bit that is still set means that parameter takes its
        // default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null id fails here, while an absent id fails after the loop with a
                // missing-property error. A repeated key overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    // An explicit JSON null still clears the bit, which gives the same null as the
                    // default.
                    startDate = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    endDate = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> on = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("on", "on", reader)
                4 -> {
                    offAtExpiration = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -23 is -1 with bits 2, 4 and 16 cleared, so all three defaulted fields were present and
        // the plain constructor can be used. For example, if only id, on and start_date are
        // present, the mask is -3 and parsing takes the reflective path.
        if (mask0 == -23) {
            return JsonIncognito(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                startDate = startDate,
                endDate = endDate,
                on = on ?: throw Util.missingProperty("on", "on", reader),
                offAtExpiration = offAtExpiration
            )
        } else {
            // Kotlin's defaults-aware constructor takes the five values plus the bitmask and a
            // marker argument. It uses the declared default for each parameter whose bit is still
            // set.
            val localConstructor: Constructor<JsonIncognito> =
                this.constructorRef ?: JsonIncognito::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The required fields are still checked here, so a missing id or on throws before any
            // instance is built.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                startDate,
                endDate,
                on ?: throw Util.missingProperty("on", "on", reader),
                offAtExpiration,
                mask0,
                null
            )
        }
    }

    /**
     * Writes each of the five keys in order and passes null fields to their adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value: JsonIncognito?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("start_date")
        offsetDateTimeAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        offsetDateTimeAdapter.toJson(writer, value.endDate)
        writer.name("on")
        booleanAdapter.toJson(writer, value.on)
        writer.name("off_at_expiration")
        nullableBooleanAdapter.toJson(writer, value.offAtExpiration)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapted type.
     */
    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter").append("(").append("JsonIncognito").append(")")
        return sb.toString()
    }
}
