/*
 * Reads and writes JsonReferentialListsSection as JSON with Moshi's streaming reader and writer.
 * fromJson walks the object's keys, decodes profile and search through one shared map adapter, and
 * clears one bit of a mask for each key it sees. The mask then chooses between the plain
 * constructor and the synthetic defaults constructor, which is found by reflection once and
 * cached. toJson writes both keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.referentiallists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonReferentialListsSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonReferentialListsSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profile", "search")

    /**
     * One adapter serves both keys because they share the same map type.
     */
    private val profileAdapter: JsonAdapter<Map<String, JsonProfileItem>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, JsonProfileItem::class.java),
        emptySet(), "profile")

    /**
     * Cached defaults constructor; Volatile lets a value set on one thread be seen by others, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonReferentialListsSection>? = null

    override fun fromJson(reader: JsonReader): JsonReferentialListsSection {
        var profile: Map<String, JsonProfileItem>? = null
        // Starts with all bits set; bit 0 is cleared when profile is read and bit 1 when search is
        // read. Example: if only profile is present the mask ends at -2, so search takes its empty
        // default.
        var mask0 = -1
        var search: Map<String, JsonProfileItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload do
                    // not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    profile = profileAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than replaced by the empty
                    // default.
                    if (profile == null) {
                        throw Util.unexpectedNull("profile", "profile", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    search = profileAdapter.fromJson(reader)
                    if (search == null) {
                        throw Util.unexpectedNull("search", "search", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared, so both locals were assigned non-null values
        // and the !! assertions hold.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JsonReferentialListsSection(
                profile!!,
                search!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<JsonReferentialListsSection> = this.constructorRef ?:
                JsonReferentialListsSection::class.java.getDeclaredConstructor(Map::class.java,
                    Map::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Each bit still set in the mask makes the constructor use that parameter's default;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                profile,
                search,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonReferentialListsSection?) {
        if (value_ == null) {
            // Null values are refused; a nullable result needs the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        profileAdapter.toJson(writer, value_.profile)
        writer.name("search")
        profileAdapter.toJson(writer, value_.search)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("JsonReferentialListsSection")
                .append(')')
        }
}
