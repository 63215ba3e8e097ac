/*
 * Converts JsonPictureVerification to and from a JSON object with Moshi. fromJson matches each key
 * against options by index and collects the two strings into local nullable variables. It builds
 * the object only after the closing brace, so key order does not matter. Both fields are required:
 * an explicit null or an absent key makes Util build a JsonDataException, which is thrown. toJson
 * always writes both keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.pictures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonPictureVerificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonPictureVerification>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is facescan and 1 is
     * audit_trail_image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "facescan",
        "audit_trail_image"
    )

    /**
     * One shared String adapter serves both fields, even though facescan is the name given here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "facescan"
    )

    override fun toString(): String = "GeneratedJsonAdapter(JsonPictureVerification)"

    override fun fromJson(reader: JsonReader): JsonPictureVerification {
        var facescan: String? = null
        var auditTrailImage: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a key that is present fails here at once, instead of at the
                // missing-property check below.
                0 -> facescan = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("facescan", "facescan", reader)
                1 -> auditTrailImage = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("audit_trail_image", "audit_trail_image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonPictureVerification(
            facescan = facescan ?: throw Util.missingProperty("facescan", "facescan", reader),
            audit_trail_image = auditTrailImage ?: throw Util.missingProperty("audit_trail_image",
                "audit_trail_image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonPictureVerification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facescan")
        stringAdapter.toJson(writer, value.facescan)
        writer.name("audit_trail_image")
        stringAdapter.toJson(writer, value.audit_trail_image)
        writer.endObject()
    }
}
