/*
 * Reads and writes Message objects as JSON objects whose snake_case keys map to ten nullable
 * properties, handing each value to a Moshi adapter obtained once in the constructor. fromJson
 * accepts the keys in any order and records in a bitmask which keys it saw. It then calls the
 * plain constructor when all ten were present, or otherwise a reflectively found defaults
 * constructor that it caches in constructorRef. toJson writes the keys in the fixed order of the
 * options list.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches and mask bits in fromJson: "pictures" is index 9 and bit 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "creation_date",
        "reading_date",
        "channel",
        "content",
        "links",
        "id",
        "type",
        "read",
        "thread_id",
        "pictures"
    )

    /**
     * One adapter serves both creation_date and reading_date.
     */
    private val dateAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "creationDate")

    /**
     * Shared by channel, content, id, type and thread_id.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "channel"
    )

    private val linksAdapter: JsonAdapter<Links?> = moshi.adapter<Links?>(Links::class.java, emptySet(), "links")

    /**
     * The boxed Boolean type lets a JSON null reach the nullable read property rather than failing
     * as a primitive would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "read"
    )

    private val picturesAdapter: JsonAdapter<List<Picture>?> = moshi.adapter<List<Picture>?>(
        Types.newParameterizedType(MutableList::class.java, Picture::class.java), emptySet(), "pictures")

    // Constructor taking the defaults mask, looked up once when a field is missing from the JSON.
    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun fromJson(reader: JsonReader): Message {
        var creationDate: OffsetDateTime? = null
        var readingDate: OffsetDateTime? = null
        var channel: String? = null
        var content: String? = null
        var links: Links? = null
        var id: String? = null
        var type: String? = null
        var read: Boolean? = null
        var threadId: String? = null
        var pictures: List<Picture>? = null
        // Each bit still set marks a field that was absent and keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null still clears its bit, so null is
                    // passed on instead of the property's default.
                    creationDate = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    readingDate = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    channel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    content = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    links = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    read = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    threadId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    pictures = picturesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared, meaning every key was seen and no default is
        // needed.
        if (mask0 == -1024) {
            return Message(
                creationDate,
                readingDate,
                channel,
                content,
                links,
                id,
                type,
                read,
                threadId,
                pictures
            )
        }
        // Otherwise the constructor taking the mask and a marker argument is needed, and its
        // parameter list must match Message's properties in order and type. For example, JSON
        // lacking only pictures leaves mask0 at -512 (bit 0x200 still set), so pictures gets its
        // declared default. Concurrent first calls may each look the constructor up, and the
        // volatile field publishes the stored one.
        val localConstructor: Constructor<Message> = this.constructorRef
            ?: Message::class.java.getDeclaredConstructor(
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                String::class.java,
                String::class.java,
                Links::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which only distinguishes this
        // constructor's signature.
        return localConstructor.newInstance(
            creationDate,
            readingDate,
            channel,
            content,
            links,
            id,
            type,
            read,
            threadId,
            pictures,
            mask0,
            null
        )
    }

    /**
     * Writes all ten keys from the value's properties, and whether null properties appear depends
     * on the writer's serializeNulls setting. A null value itself throws, so nullable use needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creation_date")
        dateAdapter.toJson(writer, value_.creationDate)
        writer.name("reading_date")
        dateAdapter.toJson(writer, value_.readingDate)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("thread_id")
        stringAdapter.toJson(writer, value_.threadId)
        writer.name("pictures")
        picturesAdapter.toJson(writer, value_.pictures)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Message)"
    }
}
