/*
 * Converts account objects to and from a JSON object with ten snake_case keys, listed in options,
 * that map onto JsonAccount's properties. fromJson accepts the keys in any order and passes each
 * value to a delegate adapter for its type. It also records in a bit mask which keys appeared.
 * toJson writes every key back in a fixed order through the same delegates.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonAccount>() {

    /**
     * Option indices 0 to 9 are both the case labels in fromJson and the bit positions in its
     * mask, so reordering or inserting a key here means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aboid",
        "gender",
        "gender_search",
        "nickname",
        "password",
        "email",
        "email_valid",
        "boost_auto_refill_enable",
        "ws_jid",
        "ws_pass"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "aboId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "gender")

    /**
     * Its declared type is non-null, and fromJson enforces that by throwing when gender_search
     * holds JSON null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "genderSearch")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "emailValid")

    /**
     * Filled on the first partial object and reused afterwards. If two threads look it up at once,
     * both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<JsonAccount>? = null

    override fun fromJson(reader: JsonReader): JsonAccount {
        var aboId: Int? = null
        var gender: String? = null
        var genderSearch: List<String>? = null
        var nickname: String? = null
        var password: String? = null
        var email: String? = null
        var emailValid: Boolean? = null
        var boostAutoRefillEnable: Boolean? = null
        var wsJid: String? = null
        var wsPass: String? = null
        // Starts with all 32 bits set, and each key seen clears its own bit. After all ten keys
        // the value is -1 with the low ten bits cleared, which is -1024.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aboId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    genderSearch = listOfStringAdapter.fromJson(reader)
                    // A JSON null here fails with an error naming both the property and the key,
                    // instead of leaving the non-null list unset.
                    if (genderSearch == null) {
                        throw Util.unexpectedNull(
                            "genderSearch",
                            "gender_search", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    emailValid = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    boostAutoRefillEnable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    wsJid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    wsPass = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                -1 -> {
                    // Names not in options are dropped together with their values, so reading
                    // continues at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This branch runs only when every key appeared, and genderSearch cannot be null here
        // because case 2 throws on null.
        if (mask == -1024) {
            return JsonAccount(
                aboId = aboId,
                gender = gender,
                genderSearch = genderSearch!!,
                nickname = nickname,
                password = password,
                email = email,
                emailValid = emailValid,
                boostAutoRefillEnable = boostAutoRefillEnable,
                webSocketJid = wsJid,
                webSocketPass = wsPass
            )
        } else {
            // This constructor takes the ten values, the mask and a marker, and set bits tell
            // Kotlin which parameters take their defaults. Example: a body with only aboid and
            // gender_search gives mask -1 and not 1 and not 4, which is -6. Every parameter except
            // aboId and genderSearch then uses its default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JsonAccount> = constructorRef ?:
                    JsonAccount::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, List::class.java, String::class.java,
                String::class.java,
                String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                aboId,
                gender,
                genderSearch,
                nickname,
                password,
                email,
                emailValid,
                boostAutoRefillEnable,
                wsJid,
                wsPass,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonAccount?) {
        // Null input is rejected instead of being written as JSON null, and the message points
        // callers to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call, null or not. Whether a null value produces output is
        // left to the writer's null setting.
        writer.name("aboid")
        nullableIntAdapter.toJson(writer, value_.aboId)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("gender_search")
        listOfStringAdapter.toJson(writer, value_.genderSearch)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("email_valid")
        nullableBooleanAdapter.toJson(writer, value_.emailValid)
        writer.name("boost_auto_refill_enable")
        nullableBooleanAdapter.toJson(writer, value_.boostAutoRefillEnable)
        writer.name("ws_jid")
        nullableStringAdapter.toJson(writer, value_.webSocketJid)
        writer.name("ws_pass")
        nullableStringAdapter.toJson(writer, value_.webSocketPass)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(JsonAccount) whatever the adapter's state.
     */
    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("JsonAccount").append(')')
        }
}
