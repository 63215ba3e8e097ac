/*
 * Reads and writes `Accounts` with Moshi, passing the nested `accounts`, `members` and `metas`
 * objects to whatever adapters the given Moshi returns for their types. `fromJson` tracks which of
 * the four keys it has seen in a bitmask. It builds through the plain constructor when all four
 * were present, and otherwise through the reflective defaults constructor, which is cached in
 * `constructorRef`. `toJson` writes the four keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.jalvivia.android.api.xl.models.apixl.members.put.MutableMember
import java.io.IOException
import java.lang.reflect.Constructor

class AccountsJsonAdapter(moshi: Moshi) : JsonAdapter<Accounts>() {

    /**
     * The index of each name is the branch number in `fromJson`, and bit 1 shifted left by that
     * index is the bit the branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accounts", "members", "metas", "blackbox")
    private val accountAdapter: JsonAdapter<Account?> = moshi.adapter(Account::class.java, emptySet<Annotation>(), "account")
    private val memberAdapter: JsonAdapter<MutableMember?> = moshi.adapter(MutableMember::class.java, emptySet<Annotation>(), "member")
    private val metasAdapter: JsonAdapter<Metas?> = moshi.adapter(Metas::class.java, emptySet<Annotation>(), "metas")
    /**
     * Despite its name, this adapter is nullable: a JSON null for `blackbox` becomes null rather
     * than an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "blackbox")

    /**
     * Set on the first read with a missing key and reused after that; a concurrent first read may
     * look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<Accounts>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Accounts)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Accounts {
        var accountsApiModel: Account? = null
        var membersApiModel: MutableMember? = null
        var metas: Metas? = null
        var blackbox: String? = null
        // All bits set at the start; each key read clears its own bit, and unread keys keep theirs
        // so they get their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountsApiModel = accountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    membersApiModel = memberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    metas = metasAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    blackbox = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, which means all four keys were read.
        if (mask0 == -16) {
            return Accounts(account = accountsApiModel, member = membersApiModel, metas = metas, blackbox = blackbox)
        } else {
            // Parameters are the four properties, then the Int defaults mask, then the marker
            // type.
            val localConstructor = constructorRef ?: Accounts::class.java.getDeclaredConstructor(
                Account::class.java,
                MutableMember::class.java,
                Metas::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // For example, JSON with only `accounts` gives mask0 = -2, so member, metas and
            // blackbox receive their declared null defaults.
            return localConstructor.newInstance(
                accountsApiModel,
                membersApiModel,
                metas,
                blackbox,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Accounts?) {
        // A null root throws; `nullSafe()` must wrap this adapter for it to emit a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accounts")
        accountAdapter.toJson(writer, value_.account)
        writer.name("members")
        memberAdapter.toJson(writer, value_.member)
        writer.name("metas")
        metasAdapter.toJson(writer, value_.metas)
        writer.name("blackbox")
        stringAdapter.toJson(writer, value_.blackbox)
        writer.endObject()
    }
}
