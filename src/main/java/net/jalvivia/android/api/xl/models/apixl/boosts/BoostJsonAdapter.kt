/*
 * Reads and writes Boost as JSON through Moshi, using a string adapter for status, one
 * OffsetDateTime adapter shared by both dates, and a Counters adapter. fromJson clears one mask
 * bit for each optional key it sees. It then calls the primary constructor if all three appeared,
 * or else a cached reflective constructor that applies Boost's null defaults. toJson writes the
 * four keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.boosts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class BoostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Boost>() {

    /**
     * selectName indices follow this order: 0 status, 1 max_use_date, 2 end_date, 3 counters.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "max_use_date",
            "end_date",
            "counters"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status"
        )

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "maxUseDate"
        )

    private val counterAdapter: JsonAdapter<Counters?> =
        moshi.adapter(
            Counters::class.java,
            emptySet(),
            "counters"
        )

    @Volatile
    private var constructorRef: Constructor<Boost>? = null

    override fun fromJson(reader: JsonReader): Boost {
        var resultStatus: String? = null
        var resultMaxUseDate: OffsetDateTime? = null
        var resultEndDate: OffsetDateTime? = null
        var resultCounters: Counters? = null
        // Bits 1 to 3 track max_use_date, end_date and counters; status is required and keeps bit
        // 0 set.
        var constructorMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for status throws here, while a missing status key throws only
                    // at construction.
                    resultStatus =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    // A JSON null still clears the bit, so an explicit null and a missing key both
                    // give null, but they reach it through different constructors.
                    resultMaxUseDate = offsetDateTimeAdapter.fromJson(reader)
                    constructorMask = constructorMask and 2.inv()
                }

                2 -> {
                    resultEndDate = offsetDateTimeAdapter.fromJson(reader)
                    constructorMask = constructorMask and 4.inv()
                }

                3 -> {
                    resultCounters = counterAdapter.fromJson(reader)
                    constructorMask = constructorMask and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF1 is -1 minus 2+4+8 = 14, so every optional key was seen; with only status
        // present the mask stays -1 and the reflective branch fills all three defaults.
        if (constructorMask == 0xFFFFFFF1.toInt()) {
            return Boost(
                status = resultStatus ?: throw Util.missingProperty("status", "status", reader),
                maxUseDate = resultMaxUseDate,
                endDate = resultEndDate,
                counters = resultCounters
            )
        } else {
            // Looked up once and cached; the types must follow Boost's property order, then the
            // int mask and the marker.
            val localConstructor: Constructor<Boost> =
                this.constructorRef ?: Boost::class.java.getDeclaredConstructor(
                    String::class.java,
                    OffsetDateTime::class.java,
                    OffsetDateTime::class.java,
                    Counters::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                resultStatus ?: throw Util.missingProperty("status", "status", reader),
                resultMaxUseDate,
                resultEndDate,
                resultCounters,
                constructorMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Boost?) {
        if (value_ == null) {
            // Null values are rejected; wrapping the adapter with nullSafe lets callers write
            // them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("max_use_date")
        offsetDateTimeAdapter.toJson(writer, value_.maxUseDate)
        writer.name("end_date")
        offsetDateTimeAdapter.toJson(writer, value_.endDate)
        writer.name("counters")
        counterAdapter.toJson(writer, value_.counters)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Boost)"
    }
}
