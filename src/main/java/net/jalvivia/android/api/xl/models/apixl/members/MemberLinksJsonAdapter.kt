/*
 * Converts MemberLinks to and from a JSON object with "self" and "favorites" keys, both read and
 * written through one shared MemberLink adapter. Reading records in a bit mask which keys were
 * present, then builds the object either directly or through a reflected defaults constructor that
 * is looked up once and cached.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class MemberLinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberLinks>() {

    /**
     * The index in this list is what selectName returns in fromJson: 0 for "self", 1 for
     * "favorites".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("self", "favorites")

    private val memberLinkAdapter: JsonAdapter<MemberLink?> =
        moshi.adapter(
            MemberLink::class.java,
            emptySet<Annotation>(),
            "self"
        )

    @Volatile
    private var constructorRef: Constructor<MemberLinks>? = null

    override fun toJson(writer: JsonWriter, value_: MemberLinks?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("self")
        memberLinkAdapter.toJson(writer, value_.self)
        writer.name("favorites")
        memberLinkAdapter.toJson(writer, value_.favorites)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MemberLinks {
        reader.beginObject()

        // Bit 0 stands for self and bit 1 for favorites, and a bit stays set while its key is
        // absent; for example, reading only "self" leaves 0xFFFFFFFE, so favorites keeps its
        // default.
        var mask0 = -1
        var self: MemberLink? = null
        var favorites: MemberLink? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    self = memberLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    favorites = memberLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means every field came from the JSON, so no defaults are needed.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            MemberLinks(
                self = self,
                favorites = favorites
            )
        } else {
            // When any key is missing, the synthetic constructor is used; it takes the mask so
            // that set bits select default values, and the trailing null fills the marker
            // parameter.
            val constructorRef = this.constructorRef
                ?: MemberLinks::class.java.getDeclaredConstructor(
                        MemberLink::class.java,
                        MemberLink::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { this.constructorRef = it }
            constructorRef.newInstance(
                self,
                favorites,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(MemberLinks)"
}
