/*
 * Converts JsonBlockAttendees to and from JSON with Moshi, reading keys in any order and skipping
 * unknown ones. A bit mask records whether list was read. If it was, the plain constructor is
 * used; otherwise the cached default-arguments constructor supplies the empty list. count is
 * nullable and never fails the parse.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class JsonBlockAttendeesJsonAdapter(moshi: Moshi) : JsonAdapter<JsonBlockAttendees>() {

    private val options = JsonReader.Options.of("count", "list")

    /**
     * Boxed Int adapter, so count may be null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "count")

    private val listOfJsonAttendeeAdapter: JsonAdapter<List<JsonAttendee>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, JsonAttendee::class.java),
        emptySet<Annotation>(),
        "list"
    )

    @Volatile
    private var constructorRef: Constructor<JsonBlockAttendees>? = null

    override fun fromJson(reader: JsonReader): JsonBlockAttendees {
        reader.beginObject()
        var count: Int? = null
        var list: List<JsonAttendee>? = null
        // Each set bit marks a constructor parameter left to its default value
        var maskIndex = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, so a JSON null and an absent key both leave count
                    // null.
                    count = intAdapter.fromJson(reader)
                }
                1 -> {
                    list = listOfJsonAttendeeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "list", reader)
                    // Clears bit 1 (value 2), the list parameter's bit: -1 and -3 gives -3.
                    maskIndex = maskIndex and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (maskIndex == -3) {
            // A mask of -3 proves list was assigned, so the cast cannot see null.
            return JsonBlockAttendees(count, list as List<JsonAttendee>)
        }
        val constructor = this.constructorRef ?: JsonBlockAttendees::class.java.getDeclaredConstructor(Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also {
                this.constructorRef = it
            }
        // Here list is null and bit 1 is still set, so the constructor uses emptyList() in its
        // place; count is passed exactly as read.
        return constructor.newInstance(count, list, maskIndex, null)
    }

    override fun toJson(writer: JsonWriter, value: JsonBlockAttendees?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        // Both keys are named on every write, including count when it is null.
        writer.name("list")
        listOfJsonAttendeeAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonBlockAttendees)"
    }
}
