/*
 * Converts JsonWriteRights to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson matches each name against the options table and hands its value to the matching
 * per-property adapter. It then builds the model directly, or, when
 * mutual_should_open_conversation was absent, through the reflective defaults constructor cached
 * in constructorRef. toJson writes all four names in a fixed order. The options indices and the
 * when branches in fromJson must stay in step.
 */
package net.jalvivia.android.api.xl.models.apixl.rights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.NullPointerException
import java.lang.reflect.Constructor

class JsonWriteRightsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonWriteRights>() {
    /**
     * selectName returns a name's position in this list, 0 to 3, or -1 for any other name; the
     * branches in fromJson are keyed to these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conversation_quota",
        "ecomodel",
        "blocked",
        "mutual_should_open_conversation",
    )

    /**
     * No null check follows a read through this adapter, so conversation_quota may be null or
     * absent and the property is then null.
     */
    private val conversationQuotasAdapter: JsonAdapter<JsonConversationQuotas?> =
        moshi.adapter(JsonConversationQuotas::class.java, emptySet(), "conversationQuotas")

    private val ecomodelAdapter: JsonAdapter<JsonEcoModel> =
        moshi.adapter(JsonEcoModel::class.java, emptySet(), "ecomodel")

    private val blockedAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "blocked")

    private val mutualShouldOpenConversationAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "mutualShouldOpenConversation")

    /**
     * Filled on the first read that lacks mutual_should_open_conversation. Concurrent first calls
     * may each look the constructor up, and the volatile write lets later calls reuse whichever
     * one was stored.
     */
    @Volatile
    private var constructorRef: Constructor<JsonWriteRights>? = null

    /**
     * A repeated name overwrites the earlier value, so the last occurrence wins. ecomodel and
     * blocked must be present and non-null, otherwise missingProperty or unexpectedNull is thrown.
     */
    override fun fromJson(reader: JsonReader): JsonWriteRights {
        var conversationQuotas: JsonConversationQuotas? = null
        var ecomodel: JsonEcoModel? = null
        var blocked: List<String>? = null
        // Starts as false only to fill the argument slot; when the key is absent its bit stays set
        // and the constructor supplies its own default instead.
        var mutualShouldOpenConversation: Boolean? = false
        // Bit 3 is cleared once mutual_should_open_conversation has been read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conversationQuotas = conversationQuotasAdapter.fromJson(reader)
                }
                1 -> {
                    ecomodel = ecomodelAdapter.fromJson(reader)
                    ecomodel ?: throw unexpectedNull("ecomodel", "ecomodel", reader)
                }
                2 -> {
                    blocked = blockedAdapter.fromJson(reader)
                    blocked ?: throw unexpectedNull("blocked", "blocked", reader)
                }
                3 -> {
                    mutualShouldOpenConversation = mutualShouldOpenConversationAdapter.fromJson(reader)
                    mutualShouldOpenConversation
                        ?: throw unexpectedNull(
                            "mutualShouldOpenConversation",
                            "mutual_should_open_conversation",
                            reader,
                        )
                    // Example: reading the key turns mask0 from -1 into -9, which equals (1 shl
                    // 3).inv().
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when bit 3 alone was cleared, that is, when the key was read.
        if (mask0 == (1 shl 3).inv()) {
            // Every defaulted property was present, so the constructor can be called directly.
            return JsonWriteRights(
                conversationQuotas = conversationQuotas,
                ecomodel = ecomodel ?: throw missingProperty("ecomodel", "ecomodel", reader),
                blocked = blocked ?: throw missingProperty("blocked", "blocked", reader),
                mutualShouldOpenConversation = mutualShouldOpenConversation!!,
            )
        }
        // Let the synthetic defaults constructor fill in the missing default.
        val localConstructor: Constructor<JsonWriteRights> = this.constructorRef
            ?: JsonWriteRights::class.java.getDeclaredConstructor(
                JsonConversationQuotas::class.java,
                JsonEcoModel::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask tells the defaults constructor which parameters to replace with defaults: -1
        // keeps bit 3 set, so mutualShouldOpenConversation becomes false whatever was passed. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            conversationQuotas,
            ecomodel ?: throw missingProperty("ecomodel", "ecomodel", reader),
            blocked ?: throw missingProperty("blocked", "blocked", reader),
            mutualShouldOpenConversation,
            mask0,
            null,
        )
    }

    /**
     * Writes every property, including conversation_quota when it is null, always in the same
     * order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: JsonWriteRights?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_quota")
        conversationQuotasAdapter.toJson(writer, value_.conversationQuotas)
        writer.name("ecomodel")
        ecomodelAdapter.toJson(writer, value_.ecomodel)
        writer.name("blocked")
        blockedAdapter.toJson(writer, value_.blocked)
        writer.name("mutual_should_open_conversation")
        mutualShouldOpenConversationAdapter.toJson(writer, value_.mutualShouldOpenConversation)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("JsonWriteRights").append(')')
    }
}
