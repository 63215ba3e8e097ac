/*
 * Reads and writes a Quota as a JSON object with the keys remaining, current_date and
 * next_renewal. fromJson clears one bit of a single int mask for each key it reads. When all three
 * keys were read, it calls the Quota constructor directly. Otherwise it passes the mask to a
 * reflectively found constructor, cached in constructorRef, so absent keys take their defaults.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class QuotaJsonAdapter(moshi: Moshi) : JsonAdapter<Quota>() {

    private val options = JsonReader.Options.of(
        "remaining",
        "current_date",
        "next_renewal"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "remaining"
    )

    /**
     * It is resolved when this adapter is built, so the Moshi instance must be able to supply an
     * OffsetDateTime adapter at that point.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet<Annotation>(),
        "currentDate"
    )

    @Volatile
    private var constructorRef: Constructor<Quota>? = null

    override fun fromJson(reader: JsonReader): Quota {
        // It starts at 0 so the reflective call always gets a value for the int parameter. If the
        // key is absent, bit 0 stays set and this 0 gives way to the default.
        var remaining: Int? = 0
        reader.beginObject()
        // Bit mask of the fields that were read; unset bits select the defaults
        var intermission = -1
        var currentDate: OffsetDateTime? = null
        var nextRenewal: OffsetDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    remaining = intAdapter.fromJson(reader)
                    // A JSON null is rejected with an error naming the field and the reader's
                    // path.
                    if (remaining == null) {
                        throw Util.unexpectedNull(
                            "remaining",
                            "remaining",
                            reader
                        )
                    }
                    intermission = intermission and 0xfffffffe.toInt()
                }
                1 -> {
                    currentDate = offsetDateTimeAdapter.fromJson(reader)
                    intermission = intermission and 0xfffffffd.toInt()
                }
                2 -> {
                    nextRenewal = offsetDateTimeAdapter.fromJson(reader)
                    intermission = intermission and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. Example:
        // {"remaining":5} leaves 0xfffffffe, so the reflective path runs and both dates take their
        // defaults.
        if (intermission == 0xfffffff8.toInt()) {
            return Quota(
                remaining = remaining!!,
                currentDate = currentDate,
                nextRenewal = nextRenewal
            )
        } else {
            // The lookup needs Quota's parameter types in order, then one int mask and the marker
            // class.
            val constructorRef = this.constructorRef ?: Quota::class.java.getDeclaredConstructor(
                Integer.TYPE,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Mask bits still set select the defaults, and the trailing null fills the marker
            // slot.
            return (constructorRef.newInstance(
                remaining,
                currentDate,
                nextRenewal,
                Integer.valueOf(intermission),
                null
            ) as Quota)
        }
    }

    /**
     * Always writes all three keys; a null value_ throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: Quota?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("remaining")
            intAdapter.toJson(writer, value_.remaining)
            writer.name("current_date")
            offsetDateTimeAdapter.toJson(writer, value_.currentDate)
            writer.name("next_renewal")
            offsetDateTimeAdapter.toJson(writer, value_.nextRenewal)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Quota)"
    }
}
