/*
 * Reads and writes MessageCreated JSON with keys id, thread_id and harassment, all through one
 * nullable String adapter. fromJson clears one bit of a mask for each key it finds and skips
 * unknown keys. If all three keys were present it uses the public constructor. Otherwise it
 * reflects into the Kotlin defaults constructor, caches it, and passes the mask so missing fields
 * keep their defaults.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageCreatedJsonAdapter(moshi: Moshi) : JsonAdapter<MessageCreated>() {

    /**
     * Order must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "thread_id", "harassment")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<MessageCreated>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageCreated)"

    override fun fromJson(reader: JsonReader): MessageCreated {
        reader.beginObject()
        var i = -1
        var id: String? = null
        var threadId: String? = null
        var harassment: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 0).inv()
                }
                1 -> {
                    threadId = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 1).inv()
                }
                2 -> {
                    harassment = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // With all three bits cleared the mask is -8. If harassment is absent the mask is -4, with
        // bit 2 still set, so harassment gets its default.
        return if (i == (0.inv() and (1 shl 0).inv() and (1 shl 1).inv() and (1 shl 2).inv())) {
            MessageCreated(
                id = id,
                thread_id = threadId,
                harassment = harassment
            )
        } else {
            // Cached in the volatile field so later objects with missing keys reuse the lookup;
            // the trailing null fills the marker parameter.
            val localConstructor: Constructor<MessageCreated> = constructorRef ?: MessageCreated::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                id,
                threadId,
                harassment,
                i,
                null
            )
        }
    }

    /**
     * Throws on a null object rather than writing JSON null; wrapping the adapter with nullSafe()
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value: MessageCreated?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("thread_id")
        nullableStringAdapter.toJson(writer, value.thread_id)
        writer.name("harassment")
        nullableStringAdapter.toJson(writer, value.harassment)
        writer.endObject()
    }

}
