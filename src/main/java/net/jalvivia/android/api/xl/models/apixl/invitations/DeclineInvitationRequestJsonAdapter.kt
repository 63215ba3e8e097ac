package net.jalvivia.android.api.xl.models.apixl.invitations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DeclineInvitationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeclineInvitationRequest>() {

    /**
     * Option indices 0 to 2 follow this order and match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "origin", "contactId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeclineInvitationRequest>? = null

    override fun fromJson(reader: JsonReader): DeclineInvitationRequest {
        reader.beginObject()

        // Each cleared bit marks a property that was read from the JSON
        var mask = -1
        var content: String? = null
        var origin: String? = null
        var contactId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    origin = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    contactId = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown names are skipped with their values, so extra server fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 1, 2 and 4 cleared, meaning all three names were present, so the
        // plain constructor applies.
        if (mask == -8) {
            return DeclineInvitationRequest(content, origin, contactId)
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply
        val local = constructorRef ?: DeclineInvitationRequest::class.java
            .getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.java, DefaultConstructorMarker::class.java
            )
            .also { constructorRef = it }

        // The mask tells the synthetic constructor which arguments to replace by defaults; for
        // example only "content" read gives mask -2, so origin and contactId take their defaults.
        return local.newInstance(content, origin, contactId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: DeclineInvitationRequest?) {
        if (value == null) {
            // The value must not be null; null properties inside it are still written.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All three names are always written, absent values as JSON null, so the output never
        // omits a key.
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("contactId")
        stringAdapter.toJson(writer, value.contactId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeclineInvitationRequest)"
}
