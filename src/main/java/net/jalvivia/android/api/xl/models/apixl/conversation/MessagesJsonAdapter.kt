/*
 * Converts a Messages page to and from a JSON object with keys messages, meta, links, linked and
 * harassment, each handled by its own Moshi adapter fetched at construction. fromJson reads the
 * keys in any order and clears one bit of mask0 for each key it sees. It builds the result with
 * the plain constructor when all five keys appeared, and otherwise through the cached defaults
 * constructor. toJson writes the five keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessagesJsonAdapter(moshi: Moshi) : JsonAdapter<Messages>() {
    /**
     * These indices drive the when branches and mask bits in fromJson: "harassment" is index 4 and
     * bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messages",
        "meta",
        "links",
        "linked",
        "harassment"
    )

    private val messagesAdapter: JsonAdapter<MutableList<Message>?> =
        moshi.adapter<MutableList<Message>?>(Types.newParameterizedType(MutableList::class.java, Message::class.java), emptySet(), "messages")

    private val metaAdapter: JsonAdapter<Meta?> =
        moshi.adapter<Meta?>(Meta::class.java, emptySet(), "meta")

    private val linksAdapter: JsonAdapter<Links?> =
        moshi.adapter<Links?>(Links::class.java, emptySet(), "links")

    private val linkedAdapter: JsonAdapter<MessagesLinked?> =
        moshi.adapter<MessagesLinked?>(MessagesLinked::class.java, emptySet(), "linked")

    private val harassmentAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "harassment"
    )

    // Constructor taking the defaults mask, looked up once when a field is missing from the JSON.
    @Volatile
    private var constructorRef: Constructor<Messages>? = null

    override fun fromJson(reader: JsonReader): Messages {
        // beginObject throws if the next token is not an object, before any values are collected.
        reader.beginObject()
        var messages: MutableList<Message>? = null
        var meta: Meta? = null
        var links: Links? = null
        var linked: MessagesLinked? = null
        var harassment: String? = null
        // Each bit still set marks a field that was absent and keeps its default value.
        var mask0 = -1

        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messages = messagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    meta = metaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    links = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    linked = linkedAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    harassment = harassmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0x1 through 0x10 cleared, so all five keys were present, even if
        // some held null.
        if (mask0 == -32) {
            return Messages(
                messages,
                meta,
                links,
                linked,
                harassment
            )
        }
        // Parameter types must follow the order of the Messages constructor, with List standing
        // for the messages property. If only harassment is missing, mask0 is -32 | 0x10 = -16, and
        // that bit still set makes harassment take its default of null.
        val localConstructor: Constructor<Messages> = this.constructorRef
            ?: Messages::class.java.getDeclaredConstructor(
                List::class.java,
                Meta::class.java,
                Links::class.java,
                MessagesLinked::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 selects which properties take defaults, and the final null fills the marker
        // parameter.
        return localConstructor.newInstance(
            messages,
            meta,
            links,
            linked,
            harassment,
            mask0,
            null
        )
    }

    /**
     * Throws on a null Messages; otherwise writes each property under its key, with null ones
     * subject to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Messages?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("messages")
        messagesAdapter.toJson(writer, value_.messages)
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("linked")
        linkedAdapter.toJson(writer, value_.linked)
        writer.name("harassment")
        harassmentAdapter.toJson(writer, value_.harassment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Messages)"
    }
}
