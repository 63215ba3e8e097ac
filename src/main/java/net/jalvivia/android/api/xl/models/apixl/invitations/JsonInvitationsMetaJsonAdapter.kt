package net.jalvivia.android.api.xl.models.apixl.invitations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import net.jalvivia.android.api.xl.models.apixl.interactions.MetaLinks

class JsonInvitationsMetaJsonAdapter(moshi: Moshi) : JsonAdapter<JsonInvitationsMeta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("total", "links")

    /**
     * The boxed Int type lets a JSON null total be read as null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    private val linksAdapter: JsonAdapter<MetaLinks> =
        moshi.adapter(MetaLinks::class.java, emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<JsonInvitationsMeta>? = null

    override fun fromJson(reader: JsonReader): JsonInvitationsMeta {
        reader.beginObject()

        // Each cleared bit marks a property that was read from the JSON
        var mask = -1
        var total: Int? = null
        var links: MetaLinks? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    links = linksAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means both "total" and "links" were read; otherwise the default-filling constructor
        // runs.
        if (mask == -4) {
            return JsonInvitationsMeta(total, links)
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply
        val local = constructorRef ?: JsonInvitationsMeta::class.java
            .getDeclaredConstructor(
                Int::class.javaObjectType, MetaLinks::class.java,
                Int::class.java, DefaultConstructorMarker::class.java
            )
            .also { constructorRef = it }

        // For example "links" alone gives mask -2, so total takes its default.
        return local.newInstance(total, links, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: JsonInvitationsMeta?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both keys are always written, null values as JSON null.
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonInvitationsMeta)"
}
