/*
 * Maps JsonMutableMember to and from a JSON object with five optional keys, passing each value to
 * a Moshi adapter built for its declared type. fromJson clears one mask bit per key found. When
 * all five were seen, the public constructor is used. Otherwise a default-argument constructor
 * found by reflection and cached in constructorRef receives the mask, so missing properties take
 * their defaults. toJson always writes all five names in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonMutableMemberJsonAdapter(moshi: Moshi) : JsonAdapter<JsonMutableMember>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profile", "search", "announce", "birth_date", "thematic_announces")

    /**
     * Shared by "profile" and "search", since both have the type Map<String,
     * JsonMutableProfileItem>?.
     */
    private val profileAdapter: JsonAdapter<Map<String, JsonMutableProfileItem>?> = moshi.adapter<Map<String, JsonMutableProfileItem>?>(Types.newParameterizedType(Map::class.java, String::class.java, JsonMutableProfileItem::class.java), emptySet<Annotation>(), "profile")

    private val announceAdapter: JsonAdapter<JsonAnnounce?> = moshi.adapter<JsonAnnounce?>(JsonAnnounce::class.java, emptySet<Annotation>(), "announce")

    private val birthDateAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "birth_date")

    private val thematicAnnouncesAdapter: JsonAdapter<List<JsonMutablePriraVan>?> = moshi.adapter<List<JsonMutablePriraVan>?>(Types.newParameterizedType(List::class.java, JsonMutablePriraVan::class.java), emptySet<Annotation>(), "thematic_announces")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsonMutableMember").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<JsonMutableMember>? = null

    override fun fromJson(reader: JsonReader): JsonMutableMember {
        reader.beginObject()
        // Each bit cleared marks a property read from the JSON; unread ones take their default values
        var mask = -1
        var profile: Map<String, JsonMutableProfileItem>? = null
        var search: Map<String, JsonMutableProfileItem>? = null
        var announce: JsonAnnounce? = null
        var birthDate: String? = null
        var thematicAnnounces: List<JsonMutablePriraVan>? = null
        while (reader.hasNext()) {
            // The indices follow the order of names in options: 0 for profile through 4 for
            // thematic_announces, and -1 for an unknown key.
            when (reader.selectName(this.options)) {
                0 -> {
                    profile = this.profileAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    search = this.profileAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    announce = this.announceAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    birthDate = this.birthDateAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    thematicAnnounces = this.thematicAnnouncesAdapter.fromJson(reader)
                    // Bits 1, 2, 4, 8 and 16 cover the five properties, and clearing all of them
                    // turns -1 into -32.
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with only "announce" and "birth_date" leaves mask -1 & ~4 & ~8 =
        // -13, so this test fails and the reflective path runs.
        if (mask == -32) {
            return JsonMutableMember(profile, search, announce, birthDate, thematicAnnounces)
        } else {
            val constructorRef_ = this.constructorRef
            val constructor_ = if (constructorRef_ == null) {
                // The parameter types mirror the default-argument constructor: the five
                // properties, then an int mask, then the marker type.
                JsonMutableMember::class.java.getDeclaredConstructor(Map::class.java, Map::class.java, JsonAnnounce::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            } else {
                constructorRef_
            }
            // Bits still set in the mask, such as bits 0, 1 and 4 in the -13 example, make
            // profile, search and thematic_announces take their null defaults instead of the
            // locals passed here.
            val jsonMutableMember = constructor_.newInstance(profile, search, announce, birthDate, thematicAnnounces, mask, null)
            return jsonMutableMember
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonMutableMember?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are passed to their adapters as null. Whether the name and the null then
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("profile")
        this.profileAdapter.toJson(writer, value_.profile)
        writer.name("search")
        this.profileAdapter.toJson(writer, value_.search)
        writer.name("announce")
        this.announceAdapter.toJson(writer, value_.announce)
        writer.name("birth_date")
        this.birthDateAdapter.toJson(writer, value_.birth_date)
        writer.name("thematic_announces")
        this.thematicAnnouncesAdapter.toJson(writer, value_.thematic_announces)
        writer.endObject()
    }
}
