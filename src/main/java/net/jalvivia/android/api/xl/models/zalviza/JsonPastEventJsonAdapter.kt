/*
 * Converts between a JSON object and JsonPastEvent using Moshi, with per-type adapters built once
 * from the supplied Moshi instance. fromJson walks the object's names through the options table,
 * stores each known value in a local and skips unknown names. event_id, title, start_date,
 * pictures and is_online must be present and non-null, while city may be absent or null. A bitmask
 * records whether city was seen and chooses between the plain constructor and a reflectively found
 * default-argument constructor, which is cached after first use.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundPicture

@OptIn(ExperimentalStdlibApi::class)
class JsonPastEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonPastEvent>() {

    /**
     * The order of these names fixes the indices selectName returns, from 0 for event_id to 5 for
     * city, so adding or reordering a name means renumbering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "event_id",
        "title",
        "start_date",
        "pictures",
        "is_online",
        "city"
    )

    /**
     * Shared by event_id and title.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "event_id")

    private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(
        OffsetDateTime::class.java, emptySet(), "start_date"
    )

    private val pictureAdapter = moshi.adapter<JsonBackgroundPicture>(
        JsonBackgroundPicture::class.java, emptySet(), "pictures"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "is_online"
    )

    private val cityAdapter = moshi.adapter<String>(String::class.java, emptySet(), "city")

    /**
     * Caches the default-argument constructor looked up in fromJson; if two threads miss at once,
     * each looks it up and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<JsonPastEvent>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("JsonPastEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonPastEvent {
        var eventId: String? = null
        var title: String? = null
        var start_date: OffsetDateTime? = null
        var pictures: JsonBackgroundPicture? = null
        var isOnline: Boolean? = null
        var city: String? = null
        // Holds one bit per constructor parameter, all set at the start, and only bit 5 (0x20,
        // city) is ever cleared; a set bit tells the Kotlin default-argument constructor to use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated name overwrites the value read earlier, and an explicit JSON null
                // throws instead of leaving the field unset.
                0 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "event_id", "event_id", reader
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }
                2 -> {
                    start_date = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "start_date", "start_date", reader
                    )
                }
                3 -> {
                    pictures = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pictures", "pictures", reader
                    )
                }
                4 -> {
                    isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_online", "is_online", reader
                    )
                }
                // Unlike the other fields, city accepts an explicit null and still counts as
                // present, so {"city": null} clears the bit and gives city = null rather than the
                // default.
                5 -> {
                    city = cityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
            }
        }
        reader.endObject()
        // When city was read, mask0 is -1 with 0x20 cleared, which is -33 and equals 0x20.inv(),
        // so the plain constructor runs; if city was absent, mask0 stays -1 and the path below
        // runs.
        if (mask0 == 0x0000_0020.inv()) {
            return JsonPastEvent(
                event_id = eventId ?: throw Util.missingProperty("event_id", "event_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                start_date = start_date ?: throw Util.missingProperty("start_date", "start_date", reader),
                pictures = pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
                is_online = isOnline ?: throw Util.missingProperty("is_online", "is_online", reader),
                city = city
            )
        }
        // The synthetic constructor takes the six fields, the Int mask and a marker, with
        // is_online matched as primitive boolean; the required fields are still checked, so a
        // missing one throws missingProperty on either path.
        val localConstructor: Constructor<JsonPastEvent> = this.constructorRef ?: JsonPastEvent::class
            .java.getDeclaredConstructor(
                String::class.java, String::class.java, OffsetDateTime::class.java,
                JsonBackgroundPicture::class.java, java.lang.Boolean.TYPE,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            eventId ?: throw Util.missingProperty("event_id", "event_id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            start_date ?: throw Util.missingProperty("start_date", "start_date", reader),
            pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
            isOnline ?: throw Util.missingProperty("is_online", "is_online", reader),
            city,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: JsonPastEvent?) {
        // A null event is rejected before anything is written, so callers that need null output
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        stringAdapter.toJson(writer, value.event_id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("start_date")
        offsetDateTimeAdapter.toJson(writer, value.start_date)
        writer.name("pictures")
        pictureAdapter.toJson(writer, value.pictures)
        writer.name("is_online")
        booleanAdapter.toJson(writer, value.is_online)
        // city is always written by name and handed to its adapter even when it is null.
        writer.name("city")
        cityAdapter.toJson(writer, value.city)
        writer.endObject()
    }
}
