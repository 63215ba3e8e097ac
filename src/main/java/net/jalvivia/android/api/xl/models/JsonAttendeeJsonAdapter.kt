/*
 * Turns JsonAttendee into a JSON object with url and gender, and back again. Each field gets its
 * own String adapter from Moshi. fromJson collects values by key in any order, skips unknown keys,
 * and builds the attendee once the object closes.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonAttendeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAttendee>() {

    val options = JsonReader.Options.of("url", "gender")

    val urlAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")
    val genderAdapter = moshi.adapter<String>(String::class.java, emptySet(), "gender")

    override fun fromJson(reader: JsonReader): JsonAttendee {
        var url: String? = null
        var gender: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // url is taken as read, so a null value and a missing key both give a null url.
                0 -> url = urlAdapter.fromJson(reader)
                1 -> gender = genderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gender", "gender", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"gender":"x","extra":1} yields a null url and gender x, with extra skipped.
        // {"url":null} throws missingProperty for gender.
        return JsonAttendee(
            url = url,
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonAttendee?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The url key is always named, whatever its value.
        writer.name("url")
        urlAdapter.toJson(writer, value.url)

        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("JsonAttendee")
            .append(')')
            .toString()
    }
}
