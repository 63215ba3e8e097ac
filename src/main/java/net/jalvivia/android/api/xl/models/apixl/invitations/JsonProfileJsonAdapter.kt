/*
 * Converts JsonProfile objects to and from JSON objects through Moshi, using one child adapter per
 * property type taken from the Moshi instance at construction. Reading walks the object's keys,
 * matches each against a fixed list of ten names, hands the value to the matching child adapter
 * and records in a bit mask which properties appeared. When the object closes, a full mask leads
 * to a plain constructor call. A partial mask goes through a constructor found by reflection that
 * fills unread properties with their declared defaults. Writing emits all ten keys in one fixed
 * order.
 */
package net.jalvivia.android.api.xl.models.apixl.invitations

import java.lang.reflect.Constructor
import net.jalvivia.android.api.xl.models.apixl.members.Announce
import net.jalvivia.android.api.xl.models.apixl.members.Geo
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonProfile>() {

    /**
     * Each name's position in this list is the index selectName returns in fromJson, so reordering
     * it without changing the when branches would send values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("aboid", "nickname", "age", "gender", "geo", "pictures",
            "announce", "online", "right", "is_verified_profile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "aboId")

    /**
     * Boxed Int type, matching the nullable age variable that fromJson fills.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

    private val geoAdapter: JsonAdapter<Geo> = moshi.adapter(Geo::class.java, emptySet(), "geo")

    private val picturesAdapter: JsonAdapter<List<Picture>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Picture::class.java),
            emptySet(), "pictures")

    private val announceAdapter: JsonAdapter<Announce> = moshi.adapter(Announce::class.java, emptySet(),
        "announce")

    /**
     * Shared by both Boolean properties, online and is_verified_profile.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "online")

    private val rightAdapter: JsonAdapter<JsonInvitationRight> = moshi.adapter(JsonInvitationRight::class.java,
        emptySet(), "right")

    @Volatile private var cachedConstructor: Constructor<JsonProfile>? = null

    override fun fromJson(reader: JsonReader): JsonProfile {
        var aboId: String? = null
        var nickname: String? = null
        var age: Int? = null
        var gender: String? = null
        var geo: Geo? = null
        var pictures: List<Picture>? = null
        var announce: Announce? = null
        var online: Boolean? = null
        var right: JsonInvitationRight? = null
        var isBrameDor: Boolean? = null
        // Starts with all 32 bits set. Bit n is cleared when the key at options index n is read,
        // even if its value is null, so an explicit null overrides a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aboId = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    nickname = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    age = integerAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    gender = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    geo = geoAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    pictures = picturesAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    announce = announceAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    online = booleanAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    right = rightAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isBrameDor = booleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    // Unknown keys (index -1) are dropped together with their values, nested
                    // content included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A repeated key simply overwrites the earlier value, since each branch assigns
        // unconditionally.
        reader.endObject()
        // Every property was read: call the primary constructor directly
        if (mask == 0xFFFFFC00.toInt()) {

            // Clearing bits 0x1 through 0x200 from -1 leaves 0xFFFFFC00, so here every one of the
            // ten values is passed exactly as read.
            return JsonProfile(aboId, nickname, age, gender, geo, pictures, announce,
                online, right, isBrameDor)

        } else {
            // The parameter list is the ten property types followed by the int mask and
            // DefaultConstructorMarker, the shape Kotlin uses for its default-argument
            // constructor.
            val localConstructor: Constructor<JsonProfile> = cachedConstructor ?:
            JsonProfile::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java, Geo::class.java,
                    List::class.java, Announce::class.java, Boolean::class.javaObjectType,
                    JsonInvitationRight::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }

            // Set bits in mask make the matching parameters take their defaults, so the passed
            // value of an unread property is ignored. For example, a payload with only aboid and
            // nickname gives mask 0xFFFFFFFC, and the other eight properties fall back to
            // defaults. The trailing null fills the marker slot.
            return localConstructor.newInstance(aboId, nickname, age, gender, geo, pictures, announce, online,
                right, isBrameDor, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonProfile?) {
        if (value_ == null) {
            // Null input is rejected here; wrapping this adapter with nullSafe() is the way to
            // write nullable profiles.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the same names fromJson reads, and all ten are written, so reading the output
        // back takes the direct constructor path.
        writer.name("aboid")
        stringAdapter.toJson(writer, value_.aboId)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("age")
        integerAdapter.toJson(writer, value_.age)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("geo")
        geoAdapter.toJson(writer, value_.geo)
        writer.name("pictures")
        picturesAdapter.toJson(writer, value_.pictures)
        writer.name("announce")
        announceAdapter.toJson(writer, value_.announce)
        writer.name("online")
        booleanAdapter.toJson(writer, value_.online)
        writer.name("right")
        rightAdapter.toJson(writer, value_.right)
        writer.name("is_verified_profile")
        booleanAdapter.toJson(writer, value_.isBrameDor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "JsonProfile" + ")"
}
