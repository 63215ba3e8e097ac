/*
 * Converts between JSON objects and JsonBelleVoMember by streaming through Moshi's JsonReader and
 * JsonWriter. Field adapters are taken from the Moshi instance once, at construction, and reused
 * on every call. fromJson gathers each recognised key into a local and builds the object after the
 * closing brace, so keys may come in any order. toJson writes the properties in the same order as
 * the options list.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonBelleVoMemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonBelleVoMember>() {
    /**
     * Each name's position is the index that selectName returns, so the when branches in fromJson
     * must follow this order; "age", at index 2, feeds the age local.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "member_id",
        "nickname",
        "age",
        "gender",
        "thread_id",
        "thread_engaged",
        "main_picture",
        "anonymized",
        "online"
    )
    /**
     * Shared by member_id and age; the name passed in is memberId for both.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "memberId"
    )
    /**
     * Shared by nickname, gender and thread_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "nickname"
    )
    /**
     * Shared by the three required flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "threadEngaged"
    )
    private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(
        Picture::class.java, emptySet(), "mainPicture"
    )
    /**
     * Every local starts null, so after the loop a null flag means its key never appeared; a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): JsonBelleVoMember {
        var memberId: Int? = null
        var nickname: String? = null
        var age: Int? = null
        var gender: String? = null
        var threadId: String? = null
        var threadEngaged: Boolean? = null
        var mainPicture: Picture? = null
        var anonymized: Boolean? = null
        var isOnline: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, at index -1, are skipped together with their value, so extra
                    // fields in the payload don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> memberId = nullableIntAdapter.fromJson(reader)
                1 -> nickname = nullableStringAdapter.fromJson(reader)
                2 -> age = nullableIntAdapter.fromJson(reader)
                3 -> gender = nullableStringAdapter.fromJson(reader)
                4 -> threadId = nullableStringAdapter.fromJson(reader)
                // A flag that is present but null fails here with unexpectedNull, which is
                // separate from the missingProperty error raised later when the key is absent.
                5 -> threadEngaged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threadEngaged", "thread_engaged", reader)
                6 -> mainPicture = nullablePictureAdapter.fromJson(reader)
                7 -> anonymized = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anonymized", "anonymized", reader)
                8 -> isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline",  "online", reader)
            }
        }
        reader.endObject()
        // Required flags are checked only here, in argument order; for example
        // {"member_id":5,"online":true} fails on thread_engaged, the first missing one.
        return JsonBelleVoMember(
            memberId,
            nickname,
            age,
            gender,
            threadId,
            threadEngaged ?: throw Util.missingProperty("threadEngaged", "thread_engaged", reader),
            mainPicture,
            anonymized ?: throw Util.missingProperty("anonymized", "anonymized", reader),
            isOnline ?: throw Util.missingProperty("isOnline", "online", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value_: JsonBelleVoMember?) {
        if (value_ == null) {
            // A null top-level value is rejected; nullSafe() wraps the adapter so that null is
            // handled before it reaches this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member_id")
        nullableIntAdapter.toJson(writer, value_.memberId)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("age")
        nullableIntAdapter.toJson(writer, value_.age)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("thread_id")
        nullableStringAdapter.toJson(writer, value_.threadId)
        writer.name("thread_engaged")
        booleanAdapter.toJson(writer, value_.threadEngaged)
        writer.name("main_picture")
        nullablePictureAdapter.toJson(writer, value_.mainPicture)
        writer.name("anonymized")
        booleanAdapter.toJson(writer, value_.anonymized)
        writer.name("online")
        booleanAdapter.toJson(writer, value_.isOnline)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonBelleVoMember)"
    }
}
