package net.jalvivia.android.api.xl.models.apixl.invitations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class JsonInvitationRightJsonAdapter(moshi: Moshi) : JsonAdapter<JsonInvitationRight>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_premium", "is_anonymous")

    /**
     * The boxed Boolean type lets a JSON null be read as null instead of failing on a primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPremium")

    @Volatile
    private var constructorRef: Constructor<JsonInvitationRight>? = null

    override fun fromJson(reader: JsonReader): JsonInvitationRight {
        reader.beginObject()

        // Each cleared bit marks a property that was read from the JSON
        var mask = -1
        var isPremium: Boolean? = null
        var isAnonymous: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isPremium = booleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    isAnonymous = booleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 1 and 2 cleared, meaning both names were read; any other value goes
        // through the default-filling constructor.
        if (mask == -4) {
            return JsonInvitationRight(isPremium, isAnonymous)
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply
        val local = constructorRef ?: JsonInvitationRight::class.java
            .getDeclaredConstructor(
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.java, DefaultConstructorMarker::class.java
            )
            .also { constructorRef = it }

        // For example only "is_premium" read leaves mask -3, so isAnonymous takes its default.
        return local.newInstance(isPremium, isAnonymous, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: JsonInvitationRight?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both keys are always written, null flags as JSON null.
        writer.beginObject()
        writer.name("is_premium")
        booleanAdapter.toJson(writer, value.isPremium)
        writer.name("is_anonymous")
        booleanAdapter.toJson(writer, value.isAnonymous)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonInvitationRight)"
}
