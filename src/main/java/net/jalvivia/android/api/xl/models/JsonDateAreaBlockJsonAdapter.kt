/*
 * Converts JSON objects to and from JsonDateAreaBlock with Moshi, using the seven key names in
 * options. fromJson reads each known key through the adapter for its type and skips unknown keys.
 * It records in mask0 whether access_restrained_reason appeared, then builds the object with the
 * plain constructor, or with a reflected defaults constructor cached in constructorRef when that
 * key was absent. toJson writes every property back under the same names.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.preferences.options.AccessReason
import app.preferences.options.DisplayTheme
import java.lang.reflect.Constructor

class JsonDateAreaBlockJsonAdapter(moshi: Moshi) : JsonAdapter<JsonDateAreaBlock>() {
    /**
     * selectName returns the index of the matched name here, so this order must match the when
     * branches in fromJson, where 0 is id and 6 is attendees.
     */
    private val options =
        JsonReader.Options.of(
            "id",
            "title",
            "background",
            "logo",
            "live_badge",
            "access_restrained_reason",
            "attendees"
        )

    /**
     * One String adapter is shared by id, title, background and logo, for both reading and
     * writing.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val liveBadgeAdapter = moshi.adapter<DisplayTheme>(
        DisplayTheme::class.java, emptySet(), "live_badge"
    )

    private val restrainedReasonAdapter = moshi.adapter<AccessReason>(
        AccessReason::class.java, emptySet(), "access_restrained_reason"
    )

    private val attendeesAdapter = moshi.adapter<JsonDateAreaBlockAttendees>(
        JsonDateAreaBlockAttendees::class.java, emptySet(), "attendees"
    )

    @Volatile
    private var constructorRef: Constructor<JsonDateAreaBlock>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonDateAreaBlock)"

    override fun fromJson(reader: JsonReader): JsonDateAreaBlock {
        // Each local stays null until its key is read, which is how an absent key is detected
        // after the loop.
        var id: String? = null
        var title: String? = null
        var background: String? = null
        var logo: String? = null
        var liveBadge: DisplayTheme? = null
        var restrainedReason: AccessReason? = null
        var attendees: JsonDateAreaBlockAttendees? = null
        // Bit 5 is cleared once access_restrained_reason was read; otherwise its default value is used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with JSON null fails here through unexpectedNull, while an
                // absent key fails after the loop through missingProperty. A repeated key keeps
                // its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title",
                    reader
                )
                2 -> background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "background",
                    "background",
                    reader
                )
                3 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "logo", "logo",
                    reader
                )
                4 -> liveBadge = liveBadgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "live_badge",
                    "live_badge",
                    reader
                )
                5 -> {
                    // There is no null check here. An explicit null is kept as null and still
                    // clears bit 5, so it overrides the class default instead of falling back to
                    // it.
                    restrainedReason = restrainedReasonAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> attendees = attendeesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attendees", "attendees", reader)
            }
        }
        reader.endObject()
        // Example: reading access_restrained_reason turns -1 into -1 and ~32, which is -33, equal
        // to (1 shl 5).inv(), so the plain constructor is used. If the key never came, mask0 stays
        // -1 and control falls through.
        if (mask0 == (1 shl 5).inv()) {
            return JsonDateAreaBlock(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                background = background ?: throw Util.missingProperty("background", "background", reader),
                logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
                live_badge = liveBadge ?: throw Util.missingProperty("live_badge", "live_badge", reader),
                access_restrained_reason = restrainedReason,
                attendees = attendees ?: throw Util.missingProperty("attendees", "attendees", reader)
            )
        }
        // Missing fields with default values go through the synthetic defaults constructor
        val localConstructor: Constructor<JsonDateAreaBlock> = this.constructorRef
            ?: JsonDateAreaBlock::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                DisplayTheme::class.java,
                AccessReason::class.java,
                JsonDateAreaBlockAttendees::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask marks which parameters the defaults constructor replaces with their declared
        // defaults, and the trailing null fills the marker parameter. Required fields are still
        // checked before the instance is built.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            background ?: throw Util.missingProperty("background", "background", reader),
            logo ?: throw Util.missingProperty("logo", "logo", reader),
            liveBadge ?: throw Util.missingProperty("live_badge", "live_badge", reader),
            restrainedReason,
            attendees ?: throw Util.missingProperty("attendees", "attendees", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, jsonDateAreaBlock: JsonDateAreaBlock?) {
        // Null input is rejected instead of being written as JSON null.
        if (jsonDateAreaBlock == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The key names match options, so output read back by fromJson lands in the same fields.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, jsonDateAreaBlock.id)
        writer.name("title")
        stringAdapter.toJson(writer, jsonDateAreaBlock.title)
        writer.name("background")
        stringAdapter.toJson(writer, jsonDateAreaBlock.background)
        writer.name("logo")
        stringAdapter.toJson(writer, jsonDateAreaBlock.logo)
        writer.name("live_badge")
        liveBadgeAdapter.toJson(writer, jsonDateAreaBlock.live_badge)
        writer.name("access_restrained_reason")
        // Unlike the other six values, this one may be null and is passed through unchanged.
        restrainedReasonAdapter.toJson(writer, jsonDateAreaBlock.access_restrained_reason)
        writer.name("attendees")
        attendeesAdapter.toJson(writer, jsonDateAreaBlock.attendees)
        writer.endObject()
    }
}
