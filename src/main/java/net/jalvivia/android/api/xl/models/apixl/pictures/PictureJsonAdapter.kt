/*
 * Reads and writes Picture objects as JSON objects keyed by snake_case names, handing each value
 * to a per-type adapter obtained from the given Moshi instance. fromJson collects values into
 * locals and tracks in a bit mask which keys appeared. When all seven were seen it calls Picture's
 * constructor directly; otherwise a cached reflective constructor fills the rest from Picture's
 * defaults. toJson writes all seven keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.pictures

import com.squareup.moshi.JsonDataException

import java.lang.reflect.Constructor
import java.time.OffsetDateTime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class PictureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Picture>() {

    /**
     * selectName returns a position in this list, so its order must match the branch numbers in
     * fromJson and the bit assigned to each field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "is_valid",
        "creation_date",
        "links",
        "is_main",
        "has_selfie_verification"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isValid"
    )

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "creationDate"
    )

    /**
     * Requesting MutableMap of String to Link makes Moshi supply its map adapter, which reads each
     * value with the Link adapter resolved by the same Moshi instance.
     */
    private val linksAdapter: JsonAdapter<Map<String, Link>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Link::class.java
        ),
        emptySet(),
        "links"
    )

    @Volatile
    private var constructorRef: Constructor<Picture>? = null

    override fun fromJson(reader: JsonReader): Picture {
        var id: String? = null
        var type: String? = null
        var isValid: Boolean? = false
        var creationDate: OffsetDateTime? = null
        var links: Map<String, Link>? = null
        var isMain: Boolean? = false
        var hasSelfieVerification: Boolean? = false
        // Bit n is cleared when the key at options position n is read, so a bit left set marks a
        // key missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key present with a JSON null is rejected with a JsonDataException naming
                    // both the property and the JSON key. A missing key instead falls back to the
                    // default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // type and creation_date accept an explicit null without error.
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isValid = booleanAdapter.fromJson(reader)
                    if (isValid == null) {
                        throw Util.unexpectedNull("isValid", "is_valid", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    creationDate = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    links = linksAdapter.fromJson(reader)
                    if (links == null) {
                        throw Util.unexpectedNull("links", "links", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isMain = booleanAdapter.fromJson(reader)
                    if (isMain == null) {
                        throw Util.unexpectedNull("isMain", "is_main", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    hasSelfieVerification = booleanAdapter.fromJson(reader)
                    if (hasSelfieVerification == null) {
                        throw Util.unexpectedNull(
                            "hasSelfieVerification",
                            "has_selfie_verification",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Nested objects and arrays under an unknown key are consumed whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means all seven low bits were cleared, so every field was read and the null
        // checks above guarantee that the casts hold. For example, JSON lacking type and
        // creation_date leaves bits 1 and 3 set, giving 0xffffff8a, and takes the reflective path.
        if (mask0 == 0xffffff80.toInt()) {
            return Picture(
                id = id as String,
                type = type,
                isValid = isValid as Boolean,
                creationDate = creationDate,
                links = links as Map<String, Link>,
                isMain = isMain as Boolean,
                hasSelfieVerification = hasSelfieVerification as Boolean
            )
        }
        // Parameter types follow Picture's declared property order, then the Int mask and the
        // marker. Adding, removing or reordering Picture properties requires changing this list,
        // the options and the bit values together.
        val localConstructor: Constructor<Picture> =
            this.constructorRef ?: Picture::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, OffsetDateTime::class.java,
                Map::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Locals for absent keys still hold their initial values, but the set bits make the
        // constructor use Picture's defaults instead, so a missing id becomes the class default
        // rather than null.
        return localConstructor.newInstance(
            id,
            type,
            isValid,
            creationDate,
            links,
            isMain,
            hasSelfieVerification,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Picture?) {
        if (value == null) {
            // A null Picture is refused rather than written as JSON null, and nullSafe() adds that
            // handling.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        // Whether a null type or creationDate is written as an explicit null depends on the
        // writer's serializeNulls setting.
        typeAdapter.toJson(writer, value.type)
        writer.name("is_valid")
        booleanAdapter.toJson(writer, value.isValid)
        writer.name("creation_date")
        offsetDateTimeAdapter.toJson(writer, value.creationDate)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("is_main")
        booleanAdapter.toJson(writer, value.isMain)
        writer.name("has_selfie_verification")
        booleanAdapter.toJson(writer, value.hasSelfieVerification)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Picture)"
}
