/*
 * Converts MutableMember objects to and from JSON objects keyed main_picture, profile, announce,
 * search, geo, birth_date and thematic_announces, passing each value to a nested adapter taken
 * from the Moshi instance at construction. Reading matches each key against a fixed option table
 * and clears one bit of a mask per key seen. It then calls the plain constructor when all seven
 * keys appeared, or a reflectively found constructor that fills the missing ones with defaults.
 * Writing emits all seven keys in a fixed order. The only mutable state is the cached constructor,
 * filled on the first read that lacks a key.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.jalvivia.android.api.xl.models.apixl.members.Announce
import net.jalvivia.android.api.xl.models.apixl.members.Geo
import net.jalvivia.android.api.xl.models.apixl.members.JsonProfile
import net.jalvivia.android.api.xl.models.apixl.members.JsonSearch
import net.jalvivia.android.api.xl.models.apixl.members.JsonPriraVan
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import java.lang.reflect.Constructor

class MutableMemberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MutableMember>() {
    /**
     * Key order here fixes the index selectName returns, and index n selects branch n below and
     * clears mask bit n, so reordering keys means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "main_picture", "profile", "announce", "search", "geo", "birth_date",
        "thematic_announces"
    )
    /**
     * The third argument only names the property in Moshi's error message if no adapter can be
     * found for the type.
     */
    private val mainPictureAdapter: JsonAdapter<Picture?> =
        moshi.adapter(Picture::class.java, emptySet(), "mainPicture")
    private val profileAdapter: JsonAdapter<JsonProfile?> =
        moshi.adapter(JsonProfile::class.java, emptySet(), "profile")
    private val announceAdapter: JsonAdapter<Announce?> =
        moshi.adapter(Announce::class.java, emptySet(), "announce")
    private val searchAdapter: JsonAdapter<JsonSearch?> =
        moshi.adapter(JsonSearch::class.java, emptySet(), "search")
    private val geoAdapter: JsonAdapter<Geo?> =
        moshi.adapter(Geo::class.java, emptySet(), "geo")
    private val birthDateAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "birthDate")
    /**
     * The element type travels in the parameterized type, so each array element is parsed as a
     * JsonPriraVan.
     */
    private val thematicAnnouncesAdapter: JsonAdapter<List<JsonPriraVan>?> =
        moshi.adapter<List<JsonPriraVan>>(
            Types.newParameterizedType(
                List::class.java,
                JsonPriraVan::class.java
            ), emptySet(), "thematicAnnounces"
        )
    
    /**
     * Cached across calls. Concurrent first reads may each look the constructor up, and each
     * stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MutableMember>? = null
    
    override fun fromJson(reader: JsonReader): MutableMember {
        var mainPicture: Picture? = null
        var profile: JsonProfile? = null
        var announce: Announce? = null
        var search: JsonSearch? = null
        var geo: Geo? = null
        var birthDate: String? = null
        var thematicAnnounces: List<JsonPriraVan>? = null
        reader.beginObject()
        // Each bit still set marks a property that was absent and needs its default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested or not, so
                    // the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property receives null
                    // rather than its default. A repeated key overwrites the earlier value.
                    mainPicture = mainPictureAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    profile = profileAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    announce = announceAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    search = searchAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    geo = geoAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    birthDate = birthDateAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // Unlike the other six, this property rejects an explicit null, failing with
                    // an error that names the property, the JSON key and the reader's path.
                    thematicAnnounces =
                        thematicAnnouncesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "thematicAnnounces",
                            "thematic_announces", reader
                        )
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, meaning all seven keys were seen. JSON with only
        // profile and geo leaves -1 - 2 - 16 = -19, which takes the reflective path below.
        if (mask0 == -128) {
            return MutableMember(
                mainPicture, profile, announce, search, geo, birthDate,
            thematicAnnounces as List<JsonPriraVan>
            )
        }
        // Looks up a constructor taking the seven properties, an int mask and the marker type, the
        // form Kotlin uses to call a constructor with default arguments. Each set bit in mask0
        // makes that parameter take its default.
        val localConstructor = this.constructorRef ?: MutableMember::class.java.getDeclaredConstructor(            
                Picture::class.java, JsonProfile::class.java, Announce::class.java,
            JsonSearch::class.java, Geo::class.java, String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. A thematicAnnounces still null here is
        // ignored because its bit, 64, is set.
        return localConstructor.newInstance(
            mainPicture, profile, announce, search, geo, birthDate,
            thematicAnnounces, mask0, null
        )
    }
    
    override fun toJson(writer: JsonWriter, value: MutableMember?) {
        // Writing a null object throws instead of emitting JSON null; wrapping the adapter with
        // nullSafe() is required for that.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        
        writer.beginObject()
        // Keys are written whether or not their values are null, each value going through the same
        // nested adapter used when reading.
        writer.name("main_picture")
        mainPictureAdapter.toJson(writer, value.mainPicture)
        writer.name("profile")
        profileAdapter.toJson(writer, value.profile)
        writer.name("announce")
        announceAdapter.toJson(writer, value.announce)
        writer.name("search")
        searchAdapter.toJson(writer, value.search)
        writer.name("geo")
        geoAdapter.toJson(writer, value.geo)
        writer.name("birth_date")
        birthDateAdapter.toJson(writer, value.birthDate)
        writer.name("thematic_announces")
        thematicAnnouncesAdapter.toJson(writer, value.thematicAnnounces)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(MutableMember)"
    }
    
}
