/*
 * Reads and writes the response wrapper and hands the nested accounts and metas objects to their
 * own adapters obtained from Moshi. fromJson marks each key it sees in a bit mask. With both keys
 * present it calls the constructor directly; otherwise a cached default-argument constructor fills
 * in the missing ones.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonAccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAccountResponse>() {
    /**
     * Index 0 is accounts and index 1 is metas, matching the case labels and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accounts", "metas")
    private val nullableJsonAccountAdapter: JsonAdapter<JsonAccount?> = moshi.adapter(JsonAccount::class.java,
        emptySet(), "jsonAccount")
    private val nullableJsonMetasAdapter: JsonAdapter<JsonMetas?> = moshi.adapter(JsonMetas::class.java,
        emptySet(), "metas")

    /**
     * Filled on the first response that lacks a key and reused afterwards; volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<JsonAccountResponse>? = null

    override fun fromJson(reader: JsonReader): JsonAccountResponse {
        var jsonAccount: JsonAccount? = null
        var metas: JsonMetas? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jsonAccount = nullableJsonAccountAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    metas = nullableJsonMetasAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The literal is -4: all bits set except bits 0 and 1. That means both keys were seen,
        // even if their values were JSON null.
        if (mask == 0b11111111111111111111111111111100.toInt()) {
            return JsonAccountResponse(
                jsonAccount = jsonAccount,
                metas = metas
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JsonAccountResponse> = constructorRef ?:
                    JsonAccountResponse::class.java.getDeclaredConstructor(JsonAccount::class.java,
                JsonMetas::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Example: a body with only metas gives mask -1 and not 2, which is -3. Bit 0 stays
            // set, so jsonAccount takes its default of null.
            return localConstructor.newInstance(jsonAccount, metas, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonAccountResponse?) {
        // Null input throws, so callers must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        nullableJsonAccountAdapter.toJson(writer, value_.jsonAccount)
        writer.name("metas")
        nullableJsonMetasAdapter.toJson(writer, value_.metas)
        writer.endObject()
    }

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("JsonAccountResponse").append(')')
        }
}
