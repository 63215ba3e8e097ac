/*
 * Reads and writes `Account` as a JSON object with Moshi. `fromJson` collects each known key into
 * a local and records which keys were seen in a bitmask. It then builds the object through the
 * normal constructor when every key was present. Otherwise it uses Kotlin's synthetic defaults
 * constructor, found by reflection and cached in `constructorRef`, so missing keys keep their
 * declared defaults. `toJson` writes all eleven keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class AccountJsonAdapter(moshi: Moshi) : JsonAdapter<Account>() {

    /**
     * The position of each name here is the index `selectName` returns below, so reordering this
     * list breaks the `when` branches and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aboid", "kvk", "nickname", "password", "email", "email_valid",
        "enc", "boost_auto_refill_enable", "ws_jid", "ws_pass", "place_id"
    )

    /**
     * Shared by `aboid` and `place_id`; the last argument only names the property, for use in
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "aboId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "kvk")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailValid")

    @Volatile
    private var constructorRef: Constructor<Account>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Account)"
    }

    override fun fromJson(reader: JsonReader): Account {
        // Each local starts at the constructor's default, so a key that never appears still has a
        // defined value on the direct-constructor path.
        var aboId: Int = 0
        var kvk: String? = null
        var nickname: String? = null
        var password: String? = null
        var email: String? = null
        var emailValid: Boolean? = null
        var enc: String? = null
        var boostAutoRefillEnable: Boolean? = null
        var websocketJid: String? = null
        var websocketPass: String? = null
        var placeId: Int = 0
        // -1 has all bits set, and bit n stays set until key n is read. For example, JSON holding
        // only `aboid` ends with mask0 = -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so the loop stays aligned with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for an Int field throws instead of falling back to 0;
                    // a missing key is different and keeps the default.
                    aboId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aboId", "aboid", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    kvk = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    emailValid = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    enc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    boostAutoRefillEnable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    websocketJid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    websocketPass = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    placeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId", "place_id", reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with its eleven low bits cleared, which means every key was present, so no
        // defaults are needed.
        if (mask0 == -2048) {
            return Account(
                aboId = aboId,
                kvk = kvk,
                nickname = nickname,
                password = password,
                email = email,
                emailValid = emailValid,
                enc = enc,
                boostAutoRefillEnabled = boostAutoRefillEnable,
                websocketJid = websocketJid,
                websocketPass = websocketPass,
                placeId = placeId
            )
        } else {
            // Parameter list is the eleven properties, one Int mask and the marker type; the
            // mask's set bits tell the constructor which arguments to replace with their defaults.
            val localConstructor = constructorRef ?: Account::class.java.getDeclaredConstructor(
                Integer.TYPE,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Boolean::class.java,
                String::class.java,
                java.lang.Boolean::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Passes mask0 as the defaults mask and null for the marker. With mask0 = -2, every
            // property except `aboId` takes its default.
            return localConstructor.newInstance(
                aboId,
                kvk,
                nickname,
                password,
                email,
                emailValid,
                enc,
                boostAutoRefillEnable,
                websocketJid,
                websocketPass,
                placeId,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Account?) {
        // A null root value is rejected here; wrapping the adapter with `nullSafe()` is the way to
        // write a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are still handed to the writer, and its serializeNulls setting decides
        // whether they appear in the output.
        writer.beginObject()
        writer.name("aboid")
        intAdapter.toJson(writer, value_.aboId)
        writer.name("kvk")
        nullableStringAdapter.toJson(writer, value_.kvk)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("email_valid")
        nullableBooleanAdapter.toJson(writer, value_.emailValid)
        writer.name("enc")
        nullableStringAdapter.toJson(writer, value_.enc)
        writer.name("boost_auto_refill_enable")
        nullableBooleanAdapter.toJson(writer, value_.boostAutoRefillEnabled)
        writer.name("ws_jid")
        nullableStringAdapter.toJson(writer, value_.websocketJid)
        writer.name("ws_pass")
        nullableStringAdapter.toJson(writer, value_.websocketPass)
        writer.name("place_id")
        intAdapter.toJson(writer, value_.placeId)
        writer.endObject()
    }
}
