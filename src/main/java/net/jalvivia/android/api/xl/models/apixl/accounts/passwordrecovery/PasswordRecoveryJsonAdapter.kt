/*
 * Reads and writes PasswordRecovery as a JSON object with "password_recovery" and "metas" keys,
 * passing each value to the Moshi adapter for its type. Both keys are required. A JSON null throws
 * as soon as it is read, while a missing key throws after endObject. toJson always writes both
 * keys in that fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordRecoveryJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordRecovery>() {
    /**
     * These indices match the when branches below: 0 is password_recovery, 1 is metas, and any
     * other name gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("password_recovery", "metas")

    /**
     * The third argument only names the property in Moshi's error messages.
     */
    private val passwordRecoveryItemAdapter: JsonAdapter<PasswordRecoveryItem> =
        moshi.adapter(PasswordRecoveryItem::class.java, emptySet(), "passwordRecovery")

    private val metasAdapter: JsonAdapter<PasswordRecoveryMetas> =
        moshi.adapter(PasswordRecoveryMetas::class.java, emptySet(), "metas")

    override fun fromJson(reader: JsonReader): PasswordRecovery {
        var passwordRecovery: PasswordRecoveryItem? = null
        var metas: PasswordRecoveryMetas? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> passwordRecovery = passwordRecoveryItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passwordRecovery", "password_recovery", reader)
                1 -> metas = metasAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("metas", "metas", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are missing, only the password_recovery error is raised, because the
        // arguments are evaluated in order.
        return PasswordRecovery(
            passwordRecovery ?: throw Util.missingProperty("passwordRecovery", "password_recovery", reader),
            metas ?: throw Util.missingProperty("metas", "metas", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PasswordRecovery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password_recovery")
        passwordRecoveryItemAdapter.toJson(writer, value_.passwordRecovery)
        writer.name("metas")
        metasAdapter.toJson(writer, value_.metas)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PasswordRecovery)"
}
