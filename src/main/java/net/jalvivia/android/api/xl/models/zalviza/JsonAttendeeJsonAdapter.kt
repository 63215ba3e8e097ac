/*
 * Converts JSON objects to JsonAttendee and back through Moshi. Each property goes through an
 * adapter obtained from the Moshi instance when this adapter is built. Reading walks the object
 * key by key, stores each value in a local, and keeps a bitmask of which optional keys appeared.
 * The keys aboid, gender and status are required and fail on null or when absent. If every
 * optional key was seen, the primary constructor is called directly; otherwise the
 * default-argument constructor is found by reflection, cached and given the mask.
 */
package net.jalvivia.android.api.xl.models.zalviza

import app.preferences.options.IntStringWriter
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class JsonAttendeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAttendee>() {

    /**
     * Key order here fixes the indices selectName returns, from 0 for aboid to 7 for status, so
     * reordering it means changing the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "aboid",
            "nickname",
            "age",
            "gender",
            "pictures",
            "geo",
            "interactions",
            "status"
        )

    /**
     * Adapter for the primitive Int of aboid; fromJson turns its null result into unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "aboid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nickname")

    /**
     * Uses the boxed Integer type so age can decode to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gender")

    private val nullableListOfPictureAdapter: JsonAdapter<List<Picture>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Picture::class.java),
            emptySet(), "pictures"
        )

    private val nullableGeoAdapter: JsonAdapter<JsonAttendee.Geo?> =
        moshi.adapter(JsonAttendee.Geo::class.java, emptySet(), "geo")

    private val nullableListOfInteractionAdapter: JsonAdapter<List<JsonAttendee.Interaction>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, JsonAttendee.Interaction::class.java),
            emptySet(), "interactions"
        )

    private val attendeeStatusAdapter: JsonAdapter<JsonAttendee.AttendeeStatus> =
        moshi.adapter(
            JsonAttendee.AttendeeStatus::class.java,
            emptySet(), "status"
        )

    /**
     * Cached default-argument constructor, looked up on the first decode that misses an optional
     * key; it is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<JsonAttendee>? = null

    override fun fromJson(reader: JsonReader): JsonAttendee {
        // Every local starts as null so an absent key can be detected after the loop, which is the
        // only place the required values are checked.
        var aboid: Int? = null
        var nickname: String? = null
        var age: Int? = null
        var gender: String? = null
        var pictures: List<Picture>? = null
        var geo: JsonAttendee.Geo? = null
        var interactions: List<JsonAttendee.Interaction>? = null
        var statusModel: JsonAttendee.AttendeeStatus? = null
        // Each cleared bit marks an optional parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here at once, while a missing key
                // fails later through missingProperty.
                0 -> aboid = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("aboid", "aboid", reader)
                // The bit is cleared whatever the value, so "nickname": null passes null to the
                // constructor instead of the parameter's default.
                1 -> nickname = nullableStringAdapter.fromJson(reader).also {
                    mask = mask.and(0xfffffffd.toInt())
                }
                // Bit positions follow constructor parameter indices, which is why bits 0, 3 and 7
                // belong to the required fields and are never cleared.
                2 -> age = nullableIntAdapter.fromJson(reader).also {
                    mask = mask.and(0xfffffffb.toInt())
                }
                3 -> gender = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("gender", "gender", reader)
                4 -> pictures = nullableListOfPictureAdapter.fromJson(reader).also {
                    mask = mask.and(0xffffffef.toInt())
                }
                5 -> geo = nullableGeoAdapter.fromJson(reader).also {
                    mask = mask.and(0xffffffdf.toInt())
                }
                6 -> interactions =
                    nullableListOfInteractionAdapter.fromJson(reader).also {
                        mask = mask.and(0xffffffbf.toInt())
                    }
                7 -> statusModel = attendeeStatusAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // 0xffffff89 has only bits 0, 3 and 7 set, meaning every optional bit was cleared. For
        // example, JSON lacking age and geo also keeps bits 2 and 5, giving 0xffffffad, so the
        // reflective path runs.
        if (mask == 0xffffff89.toInt()) {
            return JsonAttendee(
                aboid ?: throw missingProperty("aboid", "aboid", reader),
                nickname,
                age,
                gender ?: throw missingProperty("gender", "gender", reader),
                pictures,
                geo,
                interactions,
                statusModel ?: throw missingProperty("status", "status", reader)
            )
        } else {
            // The signature mirrors Kotlin's synthetic constructor: the eight properties, an Int
            // mask whose set bits select default values, and a marker parameter that is passed as
            // null.
            val localConstructor =
                constructorRef
                    ?: JsonAttendee::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        JsonAttendee.Geo::class.java,
                        List::class.java,
                        JsonAttendee.AttendeeStatus::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }
            // Required values are still checked here, so a missing aboid, gender or status throws
            // before the constructor runs.
            return localConstructor.newInstance(
                aboid ?: throw missingProperty("aboid", "aboid", reader),
                nickname,
                age,
                gender ?: throw missingProperty("gender", "gender", reader),
                pictures,
                geo,
                interactions,
                statusModel ?: throw missingProperty("status", "status", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, attendee: JsonAttendee?) {
        // A null value is rejected; callers needing nullable output must wrap the adapter with
        // nullSafe().
        if (attendee == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("aboid")
        IntStringWriter.write(attendee.aboid, intAdapter, writer, "nickname")
        nullableStringAdapter.toJson(writer, attendee.nickname)
        writer.name("age")
        nullableIntAdapter.toJson(writer, attendee.age)
        writer.name("gender")
        stringAdapter.toJson(writer, attendee.gender)
        writer.name("pictures")
        nullableListOfPictureAdapter.toJson(writer, attendee.pictures)
        writer.name("geo")
        nullableGeoAdapter.toJson(writer, attendee.geo)
        writer.name("interactions")
        nullableListOfInteractionAdapter.toJson(writer, attendee.interactions)
        writer.name("status")
        attendeeStatusAdapter.toJson(writer, attendee.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonAttendee)"

}
