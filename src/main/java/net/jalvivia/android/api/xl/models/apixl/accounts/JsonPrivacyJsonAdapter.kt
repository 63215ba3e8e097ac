/*
 * Converts JsonPrivacy to and from a JSON object with the keys cookie_policy and
 * android_aaid_present, handing each value to a nullable adapter obtained from Moshi. While
 * reading, a bit mask records which keys appeared. If both appeared, the plain constructor is
 * called; otherwise the Kotlin default-argument constructor is called reflectively, so absent
 * properties keep their declared defaults. Writing emits both keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonPrivacyJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPrivacy>() {

    /**
     * The index of each name here is what selectName returns, so this order must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cookie_policy", "android_aaid_present")

    private val nullableJsonCookiePolicyAdapter: JsonAdapter<JsonCookiePolicy?> =
        moshi.adapter<JsonCookiePolicy?>(JsonCookiePolicy::class.java, emptySet(), "cookie_policy")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "android_aaid_present")

    /**
     * The reflective default-argument constructor is looked up on first need and then reused. It
     * is volatile so other threads see the cached value; if two threads race, the lookup just runs
     * twice.
     */
    @Volatile
    private var constructorRef: Constructor<JsonPrivacy>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonPrivacy)"

    override fun fromJson(reader: JsonReader): JsonPrivacy {
        var cookiePolicy: JsonCookiePolicy? = null
        var android_aaid_present: Boolean? = null
        // Starts with every bit set. Reading a key clears its bit (bit 0 for cookie_policy, bit 1
        // for android_aaid_present), and a bit still set later means that property takes its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cookiePolicy = nullableJsonCookiePolicyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    android_aaid_present = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys were seen, the mask is 0xfffffffc. A key present with a JSON null still
        // clears its bit, so the null is kept rather than replaced by a default.
        return if (mask0 == 0xfffffffc.toInt()) {
            JsonPrivacy(
                cookie_policy = cookiePolicy,
                android_aaid_present = android_aaid_present
            )
        } else {
            val localConstructor: Constructor<JsonPrivacy> = this.constructorRef ?:
                JsonPrivacy::class.java.getDeclaredConstructor(JsonCookiePolicy::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }
            // Example: if only cookie_policy is in the input, the mask is 0xfffffffe, and the set
            // bit 1 makes android_aaid_present take its declared default. The trailing null fills
            // the constructor-marker parameter.
            localConstructor.newInstance(
                cookiePolicy,
                android_aaid_present,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonPrivacy?) {
        // A null value is rejected. Null properties are still passed to their adapters, so whether
        // a null key appears in the output depends on the writer's null-serialization setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cookie_policy")
        nullableJsonCookiePolicyAdapter.toJson(writer, value_.cookie_policy)
        writer.name("android_aaid_present")
        nullableBooleanAdapter.toJson(writer, value_.android_aaid_present)
        writer.endObject()
    }
}
