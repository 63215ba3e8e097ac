/*
 * Converts Members to and from a JSON object with a required "members" key and an optional "meta"
 * key. fromJson reads keys in any order, rejects a null or absent members value, and tracks with a
 * bit mask whether meta was present. An absent meta then falls back to its declared default of
 * null through a reflected constructor that is cached after the first lookup.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class MembersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Members>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("members", "meta")

    private val memberAdapter: JsonAdapter<Member> =
        moshi.adapter(
            Member::class.java,
            emptySet(),
            "members"
        )

    private val metaAdapter: JsonAdapter<MetaMembers?> =
        moshi.adapter(
            MetaMembers::class.java,
            emptySet(),
            "meta"
        )

    @Volatile
    private var constructorRef: Constructor<Members>? = null

    override fun toJson(writer: JsonWriter, value_: Members?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("members")
        memberAdapter.toJson(writer, value_.members)
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Members {
        reader.beginObject()

        // Only bit 1, for meta, is tracked; members has no default, so it needs no bit and is
        // checked for null instead.
        var mask0 = -1
        var members: Member? = null
        var meta: MetaMembers? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    members = memberAdapter.fromJson(reader)
                    // A JSON null for members fails here, while a missing key fails later with
                    // missingProperty.
                    if (members == null) {
                        throw Util.unexpectedNull(
                            "members", "members", reader
                        )
                    }
                }
                1 -> {
                    meta = metaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // For example, when meta is read, the mask becomes -1 and 0xFFFFFFFD, which is 0xFFFFFFFD
        // and matches this test; without it the mask stays -1.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
				// All parameters with defaults are set, invoke the constructor.
            Members(
                members = members
                    ?: throw Util.missingProperty(
                "members", "members", reader
            ),
                meta = meta
            )
        } else {
            // An absent meta leaves bit 1 set, telling the defaults constructor to use meta's
            // default; members is still checked for absence before the call.
            val constructorRef = this.constructorRef
                ?: Members::class.java.getDeclaredConstructor(
                Member::class.java,
                MetaMembers::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructorRef.newInstance(
                members
                    ?: throw Util.missingProperty(
                "members", "members", reader
            ),
                meta,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Members)"
}
