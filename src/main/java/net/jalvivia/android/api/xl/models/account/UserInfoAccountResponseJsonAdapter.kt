/*
 * Parses a wrapper object whose required account key holds a UserInfoAccount, and writes that key
 * back. No mask or cached constructor is used because the single property has no default. When
 * account is missing or null, fromJson throws instead of defaulting.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * MoshiAdapter UserInfoAccountResponse
 */
class UserInfoAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoAccountResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("account")

    private val userInfoAccountAdapter: JsonAdapter<UserInfoAccount> = moshi.adapter(UserInfoAccount::class.java, emptySet(), "userInfoAccount")

    override fun fromJson(reader: JsonReader): UserInfoAccountResponse {

        reader.beginObject()
        var userInfoAccount: UserInfoAccount? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for account throws unexpectedNull here; a missing
                    // account is caught after the loop.
                    userInfoAccount = userInfoAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfoAccount", "account", reader)
                }
                -1 -> {
                    // Unknown so skip!
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value is null here only when no account key was read. For {} this throws
        // missingProperty naming userInfoAccount and account.
        return UserInfoAccountResponse(userInfoAccount ?: throw Util.missingProperty("userInfoAccount", "account", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UserInfoAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("account")
        // The property is non-null by type, so this call never writes a null value for account.
        userInfoAccountAdapter.toJson(writer, value_.userInfoAccount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserInfoAccountResponse)"
}
