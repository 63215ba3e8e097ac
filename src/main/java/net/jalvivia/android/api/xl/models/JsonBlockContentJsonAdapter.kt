/*
 * Reads and writes JsonBlockContent with Moshi's streaming reader and writer, and hands each field
 * to a sub-adapter obtained from the Moshi instance. fromJson collects fields into locals in
 * whatever order they arrive and records in a bitmask which optional ones appeared. It then builds
 * the object through the primary constructor, or, if any optional field was absent, through
 * Kotlin's synthetic defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all nine names in a fixed order.
 */
package net.jalvivia.android.api.xl.models

import badge.LiveBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class JsonBlockContentJsonAdapter(moshi: Moshi) : JsonAdapter<JsonBlockContent>() {
    /**
     * Names are matched by position: selectName returns the index in this list, and the branches
     * in fromJson depend on that exact order, so inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background", "action",
        "live_badge", "logo", "title", "description", "attendees", "access_restrained_reason",
        "type")

    /**
     * One adapter serves all six nullable string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "background")

    /**
     * This adapter is non-nullable, so a JSON null for action makes fromJson throw instead of
     * storing null.
     */
    private val actionAdapter: JsonAdapter<JsonBlockAction> = moshi.adapter(JsonBlockAction::class.java,
        emptySet(), "action")

    private val nullableLiveBadgeAdapter: JsonAdapter<LiveBadge?> =
        moshi.adapter(LiveBadge::class.java, emptySet(), "live_badge")

    private val nullableJsonBlockAttendeesAdapter: JsonAdapter<JsonBlockAttendees?> =
        moshi.adapter(JsonBlockAttendees::class.java, emptySet(), "attendees")

    @Volatile
    private var constructorRef: Constructor<JsonBlockContent>? = null

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(JsonBlockContent)", so the builder never has
     * to grow.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("JsonBlockContent").append(')') }

    override fun fromJson(reader: JsonReader): JsonBlockContent {
        var _reader = reader
        _reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        // action has no default, so its bit 0x2 is never cleared; if the name never appears, it
        // stays null and the final checks throw missingProperty.
        var action: JsonBlockAction? = null
        var background: String? = null
        var liveBadge: LiveBadge? = null
        var logo: String? = null
        var title: String? = null
        var description: String? = null
        var attendees: JsonBlockAttendees? = null
        var accessRestrainedReason: String? = null
        var type: String? = null
        // A repeated name overwrites the earlier value, so the last occurrence wins.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    background = nullableStringAdapter.fromJson(_reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and is passed on as null rather than replaced by the
                    // default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    action = actionAdapter.fromJson(_reader) ?: throw unexpectedNull("action",
                        "action", _reader)
                }
                2 -> {
                    liveBadge = nullableLiveBadgeAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    logo = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    attendees = nullableJsonBlockAttendeesAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    accessRestrainedReason = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    type = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // -510 is -1 with the eight optional bits 0x1, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80 and 0x100
        // (509 in total) cleared, meaning every optional field appeared. For example, a body that
        // lacks only title leaves 0x10 set, giving -494, which takes the reflective path.
        if (mask0 == -510) {
            // All defaulted parameters were read, so the primary constructor can be used directly
            return JsonBlockContent(
                background = background,
                action = action ?: throw missingProperty("action", "action", _reader),
                live_badge = liveBadge,
                logo = logo,
                title = title,
                description = description,
                attendees = attendees,
                access_restrained_reason = accessRestrainedReason,
                type = type
            )
        }
        // Otherwise go through the synthetic defaults constructor
        val localConstructor: Constructor<JsonBlockContent> = this.constructorRef
            ?: JsonBlockContent::class.java.getDeclaredConstructor(String::class.java,
                JsonBlockAction::class.java, LiveBadge::class.java, String::class.java,
                String::class.java, String::class.java, JsonBlockAttendees::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The int argument is the mask: the synthetic constructor uses a parameter's default
        // wherever its bit is still set. The trailing null fills the DefaultConstructorMarker
        // slot. The argument order must match the parameter types looked up above.
        return localConstructor.newInstance(
            background,
            action ?: throw missingProperty("action", "action", _reader),
            liveBadge,
            logo,
            title,
            description,
            attendees,
            accessRestrainedReason,
            type,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonBlockContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether the nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("background")
        nullableStringAdapter.toJson(writer, value_.background)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("live_badge")
        nullableLiveBadgeAdapter.toJson(writer, value_.live_badge)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("attendees")
        nullableJsonBlockAttendeesAdapter.toJson(writer, value_.attendees)
        writer.name("access_restrained_reason")
        nullableStringAdapter.toJson(writer, value_.access_restrained_reason)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
