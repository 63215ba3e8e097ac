/*
 * Converts JSON objects with receiver and sender keys into Links and back. fromJson reads keys in
 * any order, skips unknown ones and records in a bitmask which keys appeared. When both keys
 * appeared it calls the constructor directly. Otherwise it calls the Kotlin defaults constructor,
 * found by reflection, so absent keys take their declared defaults. toJson writes both keys in a
 * fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {

    /**
     * Indexes here are what selectName returns, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("receiver", "sender")

    private val nullableThreadLinkAdapter: JsonAdapter<ThreadLink?> =
        moshi.adapter(ThreadLink::class.java, emptySet(), "receiver")

    @Volatile
    private var constructorRef: Constructor<Links>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Links)"
    }

    override fun fromJson(reader: JsonReader): Links {
        reader.beginObject()
        // Starts with every bit set; clearing bit 0 records that receiver was read and clearing
        // bit 1 records sender, even when the value was JSON null.
        var i = -1
        var receiver: ThreadLink? = null
        var sender: ThreadLink? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    receiver = nullableThreadLinkAdapter.fromJson(reader)
                    i = i and (1 shl 0).inv()
                }
                1 -> {
                    sender = nullableThreadLinkAdapter.fromJson(reader)
                    i = i and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is -4. If only receiver is present the mask is -2, and
        // its set bit 1 tells the defaults constructor to use sender's default.
        return if (i == (0.inv() and (1 shl 0).inv() and (1 shl 1).inv())) {
            Links(
                receiver = receiver,
                sender = sender
            )
        } else {
            val localConstructor: Constructor<Links> = constructorRef ?:
            Links::class.java.getDeclaredConstructor(
                ThreadLink::class.java,
                ThreadLink::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                receiver,
                sender,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Links?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receiver")
        nullableThreadLinkAdapter.toJson(writer, value.receiver)
        writer.name("sender")
        nullableThreadLinkAdapter.toJson(writer, value.sender)
        writer.endObject()
    }

}
