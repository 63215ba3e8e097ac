/*
 * Reads and writes JsonCallConsent as a JSON object with keys contact_id and consent. fromJson
 * collects both values in any order and skips other keys. It fails with missingProperty if either
 * value never appeared. toJson writes both keys in that order. Both properties are required
 * because the class declares no defaults, so no constructor cache or bit mask is needed.
 */
package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class JsonCallConsentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonCallConsent>() {
    /**
     * Positions match the when branches in fromJson: 0 is contact_id and 1 is consent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contact_id", "consent")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "contact_id",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "consent",
    )

    override fun toString(): String = "GeneratedJsonAdapter(JsonCallConsent)"

    override fun fromJson(reader: JsonReader): JsonCallConsent {
        var contactId: Int? = null
        var consent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, unlike an absent key, which fails only after
                // the object ends.
                0 -> contactId = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("contact_id", "contact_id", reader)
                1 -> consent = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("consent", "consent", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"consent":true} ends with contactId still null, so missingProperty throws for
        // contact_id.
        return JsonCallConsent(
            contact_id = contactId ?: throw missingProperty("contact_id", "contact_id", reader),
            consent = consent ?: throw missingProperty("consent", "consent", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonCallConsent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("contact_id")
        intAdapter.toJson(writer, value_.contact_id)
        writer.name("consent")
        booleanAdapter.toJson(writer, value_.consent)
        writer.endObject()
    }
}
