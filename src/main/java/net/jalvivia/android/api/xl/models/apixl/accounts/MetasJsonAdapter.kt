/*
 * Reads and writes Metas as a JSON object with nine keys, passing each value through a nullable
 * String, JsonPrivacy, JsonOptin or Int adapter obtained from Moshi. fromJson collects the values
 * into locals and records in a bit mask which keys appeared. It then builds Metas through the
 * normal constructor when all nine appeared, or through the reflective default-argument
 * constructor so missing properties, such as os_version, take their declared defaults. toJson
 * writes all nine keys in the same order. Adding a property means updating the options list, the
 * when branches, the full-mask constant and the reflective parameter list together.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetasJsonAdapter(moshi: Moshi) : JsonAdapter<Metas>() {

    /**
     * Positions 0 to 8 are the values selectName returns and must line up with the branches in
     * fromJson. JSON keys are snake_case even where the Kotlin property is camelCase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "marketing_code",
        "keyade_id",
        "captcha_response",
        "registration_method",
        "app_version",
        "os_version",
        "privacy",
        "optins",
        "survey"
    )

    /**
     * This one String adapter serves all six string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "marketingCode"
    )
    private val nullableJsonPrivacyAdapter: JsonAdapter<JsonPrivacy?> =
        moshi.adapter<JsonPrivacy?>(JsonPrivacy::class.java, emptySet(), "privacy")
    private val nullableJsonOptinAdapter: JsonAdapter<JsonOptin?> =
        moshi.adapter<JsonOptin?>(JsonOptin::class.java, emptySet(), "optins")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "survey")

    /**
     * The reflective constructor is looked up once and cached; it is volatile so a value cached by
     * one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<Metas>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Metas)"

    override fun fromJson(reader: JsonReader): Metas {
        var marketingCode: String? = null
        var keyadeId: String? = null
        var captchaResponse: String? = null
        var registrationMethod: String? = null
        var appVersion: String? = null
        var osVersion: String? = null
        var privacy: JsonPrivacy? = null
        var optins: JsonOptin? = null
        var survey: Int? = null

        // Branch n clears bit n, so after the loop each bit among bits 0 to 8 that is still set
        // marks a key that was absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    marketingCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    keyadeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    captchaResponse = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    registrationMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    appVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    osVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    privacy = nullableJsonPrivacyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    optins = nullableJsonOptinAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    survey = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped with their values. A repeated known key overwrites
                    // the earlier value, and its bit is already clear.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffe00 is -1 with the low nine bits cleared, meaning every key was present and no
        // defaults are needed.
        return if (mask0 == 0xfffffe00.toInt()) {
            Metas(
                marketingCode = marketingCode,
                keyadeId = keyadeId,
                captchaResponse = captchaResponse,
                registration_method = registrationMethod,
                app_version = appVersion,
                os_version = osVersion,
                privacy = privacy,
                optins = optins,
                survey = survey
            )
        } else {
            // The parameter types follow Metas's property order, followed by the Int mask and the
            // marker type. They must match the declared constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: Metas::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                JsonPrivacy::class.java,
                JsonOptin::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

            // Example: input {"survey": 3} clears only bit 8, giving mask 0xfffffeff. The eight
            // set low bits make those properties take their defaults, so os_version becomes
            // "android" even though its local is null. With "os_version": null in the input, bit 5
            // would be clear and the null would be kept.
            localConstructor.newInstance(
                marketingCode,
                keyadeId,
                captchaResponse,
                registrationMethod,
                appVersion,
                osVersion,
                privacy,
                optins,
                survey,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Metas?) {
        // A null Metas is rejected. Each property is passed to its adapter even when null, and
        // whether a null entry reaches the output depends on the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketing_code")
        nullableStringAdapter.toJson(writer, value_.marketingCode)
        writer.name("keyade_id")
        nullableStringAdapter.toJson(writer, value_.keyadeId)
        writer.name("captcha_response")
        nullableStringAdapter.toJson(writer, value_.captchaResponse)
        writer.name("registration_method")
        nullableStringAdapter.toJson(writer, value_.registration_method)
        writer.name("app_version")
        nullableStringAdapter.toJson(writer, value_.app_version)
        writer.name("os_version")
        nullableStringAdapter.toJson(writer, value_.os_version)
        writer.name("privacy")
        nullableJsonPrivacyAdapter.toJson(writer, value_.privacy)
        writer.name("optins")
        nullableJsonOptinAdapter.toJson(writer, value_.optins)
        writer.name("survey")
        nullableIntAdapter.toJson(writer, value_.survey)
        writer.endObject()
        return
    }
}
