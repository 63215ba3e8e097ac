/*
 * Moshi adapter that converts JsonContent to and from a JSON object. fromJson matches keys against
 * options, reads title and subtitle with a non-null string adapter, and reads the other four
 * fields with nullable adapters. Since no field has a default, the constructor is called directly
 * without a mask. toJson writes all six keys in declaration order.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "is_live",
            "title",
            "description",
            "subtitle",
            "video_url",
            "picto")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read into is_live.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_live")

    /**
     * Shared by title and subtitle; the fromJson call sites turn a null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Shared by description, video_url and picto, all of which accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String = "GeneratedJsonAdapter(${"JsonContent"})"

    override fun fromJson(reader: JsonReader): JsonContent {
        var isLive: Boolean? = null
        var title: String? = null
        var description: String? = null
        var subtitle: String? = null
        var videoUrl: String? = null
        var picto: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isLive = nullableBooleanAdapter.fromJson(reader)
                // Example: {"title":null} throws unexpectedNull here, while an object without a
                // title key throws missingProperty below.
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                4 -> videoUrl = nullableStringAdapter.fromJson(reader)
                5 -> picto = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys get index -1; both name and value are skipped so the next key
                    // is read correctly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent nullable keys stay null, because there are no defaults to fall back on.
        return JsonContent(
                is_live = isLive,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                video_url = videoUrl,
                picto = picto
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonContent?) {
        if (value == null) {
            // A null value is rejected here; nullSafe() is the wrapper for writing nullable
            // values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_live")
        // Null fields go through the nullable adapters, so their keys are still written.
        nullableBooleanAdapter.toJson(writer, value.is_live)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value.video_url)
        writer.name("picto")
        nullableStringAdapter.toJson(writer, value.picto)
        writer.endObject()
    }
}
