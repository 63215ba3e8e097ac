/*
 * Converts JSON objects to and from JsonVideoCall through Moshi, with one shared adapter for the
 * five boolean fields and a CallStatus adapter (imported as AppComponent) for status. Reading
 * walks the object key by key and clears one mask bit for each optional field it sees. It then
 * uses the primary constructor when all optional fields appeared, and otherwise a cached
 * reflective constructor that keeps the class defaults. Writing passes each field in turn to the
 * preference writer helpers.
 */
package net.jalvivia.android.api.xl.models.apixl.available.features

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.preferences.options.BooleanStringWriter
import app.preferences.options.BooleanWriter
import callaccessmodel.CallStatus as AppComponent
import java.lang.reflect.Constructor

class JsonVideoCallJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonVideoCall>() {

    /**
     * Key order fixes the indices that selectName returns: 0 is is_enabled and 5 is
     * is_contact_online, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_enabled",
        "status",
        "should_display_promote_banner",
        "my_consent",
        "contact_consent",
        "is_contact_online"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "is_enabled"
    )

    private val statusAdapter: JsonAdapter<AppComponent> = moshi.adapter(
        AppComponent::class.java, emptySet(),
        "status"
    )

    /**
     * Filled on first use of the default-filling path and then reused; two threads that race here
     * only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonVideoCall>? = null

    override fun fromJson(reader: JsonReader): JsonVideoCall {
        var resultIs_enabled: Boolean? = null
        var resultStatus: AppComponent? = null
        // These start as false, not null, so the !! assertions and the primitive reflective
        // arguments never meet null; while a field's bit stays set, the constructor uses the class
        // default instead.
        var resultShouldDisplayPromoteBanner: Boolean? = false
        var resultMyConsent: Boolean? = false
        var resultContactConsent: Boolean? = false
        var resultIsContactOnline: Boolean? = false
        // All bits start set, and status through is_contact_online clear bits 1 to 5; is_enabled
        // is required, so bit 0 is never cleared.
        var constructorMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resultIs_enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_enabled", "is_enabled", reader)
                }
                1 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // overrides any default.
                    resultStatus = statusAdapter.fromJson(reader)
                    constructorMask = constructorMask and 2.inv()
                }
                2 -> {
                    resultShouldDisplayPromoteBanner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("should_display_promote_banner", "should_display_promote_banner", reader)
                    constructorMask = constructorMask and 4.inv()
                }
                3 -> {
                    resultMyConsent = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("my_consent", "my_consent", reader)
                    constructorMask = constructorMask and 8.inv()
                }
                4 -> {
                    resultContactConsent = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contact_consent", "contact_consent", reader)
                    constructorMask = constructorMask and 16.inv()
                }
                5 -> {
                    resultIsContactOnline = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_contact_online", "is_contact_online", reader)
                    constructorMask = constructorMask and 32.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC1 is -1 minus 2+4+8+16+32 = 62, reached only when all five optional keys
        // appeared; an object with just is_enabled and status leaves 0xFFFFFFFD and takes the
        // reflective branch.
        if (constructorMask == 0xFFFFFFC1.toInt()) {
            return JsonVideoCall(
                is_enabled = resultIs_enabled ?: throw Util.missingProperty("is_enabled", "is_enabled", reader),
                status = resultStatus,
                should_display_promote_banner = resultShouldDisplayPromoteBanner!!,
                my_consent = resultMyConsent!!,
                contact_consent = resultContactConsent!!,
                is_contact_online = resultIsContactOnline!!
            )
        } else {
            // The parameter types must follow the class's property order, then the int mask and
            // the marker, or getDeclaredConstructor throws.
            val localConstructor: Constructor<JsonVideoCall> =
                this.constructorRef ?: JsonVideoCall::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    AppComponent::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker slot, and set mask bits make the constructor
            // ignore the matching false values.
            return localConstructor.newInstance(
                resultIs_enabled ?: throw Util.missingProperty("is_enabled", "is_enabled", reader),
                resultStatus,
                resultShouldDisplayPromoteBanner,
                resultMyConsent,
                resultContactConsent,
                resultIsContactOnline,
                constructorMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonVideoCall?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        // Each helper call gets the current value, the boolean adapter, the writer and the key of
        // the field that follows, so the order of the calls and their key arguments are tied
        // together.
        BooleanStringWriter.write(value_.is_enabled, booleanAdapter, writer, "status")

        statusAdapter.toJson(writer, value_.status)

        writer.name("should_display_promote_banner")
        BooleanStringWriter.write(value_.should_display_promote_banner, booleanAdapter, writer, "my_consent")

        BooleanStringWriter.write(value_.my_consent, booleanAdapter, writer, "contact_consent")

        BooleanStringWriter.write(value_.contact_consent, booleanAdapter, writer, "is_contact_online")

        BooleanWriter.write(value_.is_contact_online, booleanAdapter, writer)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsonVideoCall)"
    }
}
