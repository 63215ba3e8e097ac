/*
 * Converts JsonSearch to and from a JSON object through Moshi, handing each property to a per-type
 * adapter fetched once at construction. Reading matches each name against a fixed option list and
 * records in a bitmask which defaulted properties appeared. It then calls either the plain
 * constructor or a reflectively found constructor that fills in defaults. That constructor is
 * cached in a volatile field shared across calls, and writing emits all seven properties in a
 * fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class JsonSearchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonSearch>() {

    /**
     * Looked up on the first read that lacks a defaulted property and reused afterwards; volatile
     * so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<JsonSearch>? = null

    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "href",
        "name",
        "parameters",
        "links",
        "email_frequency",
        "new_profiles_counter",
    )
    /**
     * One Int adapter is shared by id, email_frequency and new_profiles_counter.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id",
    )
    private val hrefAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "href",
    )
    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name",
    )
    private val parametersAdapter: JsonAdapter<JsonParameters> = moshi.adapter<JsonParameters>(
        JsonParameters::class.java,
        emptySet(),
        "parameters",
    )
    private val linksAdapter: JsonAdapter<JsonLinks?> = moshi.adapter<JsonLinks?>(
        JsonLinks::class.java,
        emptySet(),
        "links",
    )

    override fun fromJson(reader: JsonReader): JsonSearch {
        // Each defaulted property owns a bit: id 0x01, href 0x02, links 0x10, email_frequency
        // 0x20, new_profiles_counter 0x40. Starting from all ones, a bit is cleared when its name
        // is read, so any bit still set marks a property to take its default.
        var bitfield0 = -1

        var id: Int? = 0
        var href: String? = null
        var name: String? = null
        var parameters: JsonParameters? = null
        var links: JsonLinks? = null
        var emailFrequency: Int? = 0
        var newProfilesCounter: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this non-nullable Int throws at once instead of falling back
                    // to the default.
                    id = integerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    bitfield0 = bitfield0 and 0x01.inv()
                }

                1 -> {
                    href = hrefAdapter.fromJson(reader)
                    bitfield0 = bitfield0 and 0x02.inv()
                }

                2 -> {
                    name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }

                // name and parameters have no default and so no bit; if either is absent, that is
                // caught after the loop.
                3 -> parameters = parametersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parameters", "parameters", reader)

                4 -> {
                    links = linksAdapter.fromJson(reader)
                    bitfield0 = bitfield0 and 0x10.inv()
                }

                5 -> {
                    emailFrequency = integerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email_frequency", "email_frequency", reader)
                    bitfield0 = bitfield0 and 0x20.inv()
                }

                6 -> {
                    newProfilesCounter = integerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("new_profiles_counter", "new_profiles_counter", reader)
                    bitfield0 = bitfield0 and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff8c is all ones with the five defaulted bits cleared, meaning every defaulted
        // property was present, so the ordinary constructor is enough. If the JSON lacks only
        // links, bitfield0 ends as 0xffffff9c and the else branch runs.
        if (bitfield0 == 0xffffff8c.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return JsonSearch(
                id = id as Int,
                href = href,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                parameters = parameters
                    ?: throw Util.missingProperty("parameters", "parameters", reader),
                links = links,
                email_frequency = emailFrequency as Int,
                new_profiles_counter = newProfilesCounter as Int,
            )
        } else {
            // Kotlin emits this synthetic constructor for default arguments: the seven properties,
            // then an Int mask, then a marker. The mask picks which defaulted parameters get their
            // declared defaults.
            val localConstructor: Constructor<JsonSearch> = this.constructorRef
                ?: JsonSearch::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    JsonParameters::class.java,
                    JsonLinks::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Unread slots carry placeholders (0 or null) that are replaced because their bits are
            // still set; null fills the marker slot.
            return localConstructor.newInstance(
                id,
                href,
                name ?: throw Util.missingProperty("name", "name", reader),
                parameters ?: throw Util.missingProperty("parameters", "parameters", reader),
                links,
                emailFrequency,
                newProfilesCounter,
                bitfield0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonSearch?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All seven properties are written, including null href and links, which the writer's null
        // setting then emits or drops.
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("href")
        hrefAdapter.toJson(writer, value_.href)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value_.parameters)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("email_frequency")
        integerAdapter.toJson(writer, value_.email_frequency)
        writer.name("new_profiles_counter")
        integerAdapter.toJson(writer, value_.new_profiles_counter)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JsonSearch").append(')')
    }
}
