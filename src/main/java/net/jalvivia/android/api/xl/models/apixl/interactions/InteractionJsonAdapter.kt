/*
 * Converts Interaction objects to and from JSON objects with the keys type, direction,
 * rate_status, date and links, handing strings, dates and links to adapters taken from the Moshi
 * instance. fromJson accepts the keys in any order and records each one it sees in a bit mask. If
 * all five were present it calls the normal constructor. Otherwise it calls, by reflection, a
 * constructor that takes the mask and fills every absent property with its declared default.
 * toJson always writes all five keys, in one fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class InteractionJsonAdapter(moshi: Moshi) : JsonAdapter<Interaction>() {

    /**
     * The position of each name in this list is the index that selectName returns, so the list
     * order must match the branches 0 to 4 in fromJson.
     */
    private val options = JsonReader.Options.of("type", "direction", "rate_status", "date", "links")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "type")
    private val dateAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet<Annotation>(), "date")
    private val linksAdapter: JsonAdapter<InteractionLinks?> =
        moshi.adapter(InteractionLinks::class.java, emptySet<Annotation>(), "links")

    // Synthetic defaults constructor, looked up once and reused
    @Volatile
    private var constructorRef: Constructor<Interaction>? = null

    override fun fromJson(reader: JsonReader): Interaction {
        reader.beginObject()
        // One bit per property, cleared once the property has been read
        var mask = -1
        var type: String? = null
        var direction: String? = null
        var rateStatus: String? = null
        var date: OffsetDateTime? = null
        var links: InteractionLinks? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which sends it to the else branch.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on and the property's default is not used.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    direction = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    rateStatus = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    date = dateAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    links = linksAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                else -> {
                    // Unknown keys are dropped with their whole value, including nested objects or
                    // arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five low bits cleared, -1 becomes -32. A missing date would leave bit 0x8 set,
        // giving -24.
        if (mask == -32) {
            return Interaction(type, direction, rateStatus, date, links)
        }
        // Some properties were absent: let the defaults constructor fill them in
        val localConstructor = constructorRef
            ?: Interaction::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, OffsetDateTime::class.java,
                InteractionLinks::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Each bit still set in mask tells the constructor to ignore that argument and use the
        // default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(type, direction, rateStatus, date, links, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Interaction?) {
        // Null can't be written here. Callers wanting null output need the nullSafe wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)
        writer.name("rate_status")
        stringAdapter.toJson(writer, value.rateStatus)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Interaction)"
}
