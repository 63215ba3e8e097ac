/*
 * Converts PaymentSpecialOfferInputEntity to and from a JSON object through Moshi, using one child
 * adapter per value type. fromJson reads the seven known names in any order and skips unknown
 * ones. A JSON null throws for every field except the two cookie booleans. Four fields must be
 * present, and a bitmask records which of the three cookie fields appeared. When all three
 * appeared the primary constructor is called directly; otherwise a reflectively found constructor
 * that takes the mask is used and cached.
 */
package net.jalvivia.android.api.xl.models.payment

import app.preferences.options.BooleanStringWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class PaymentSpecialOfferInputEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSpecialOfferInputEntity>() {

    /**
     * selectName returns a matched name's position in this list, so this order fixes the indices 0
     * to 6 that the when in fromJson dispatches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "specialOfferCode",
            "expirationDate",
            "actionCode",
            "googleBillingAvailable",
            "cookie_policy_advertising",
            "cookie_policy_analytics",
            "cookie_policy_source"
        )

    /**
     * One String adapter serves specialOfferCode, expirationDate, actionCode and
     * cookie_policy_source.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "specialOfferCode"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "googleBillingAvailable"
    )

    /**
     * Requested for the boxed Boolean so it can yield null for both cookie fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "cookie_policy_advertising"
        )

    @Volatile
    private var constructorRef: Constructor<PaymentSpecialOfferInputEntity>? =
        null

    override fun fromJson(reader: JsonReader): PaymentSpecialOfferInputEntity {

        // Each stays null until its name is read, so a required one still null after the loop was
        // never present.
        var specialOfferCode: String? = null
        var expirationDate: String? = null
        var actionCode: String? = null
        var googleBillingAvailable: Boolean? = null
        var cookiePolicyAdvertising: Boolean? = null
        var cookiePolicyAnalytics: Boolean? = null
        var cookiePolicySource: String? = null

        // Starts with every bit set; reading the fields at positions 4, 5 and 6 clears bits 0x10,
        // 0x20 and 0x40.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> specialOfferCode = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "specialOfferCode",
                    "specialOfferCode",
                    reader
                )

                1 -> expirationDate = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "expirationDate",
                    "expirationDate",
                    reader
                )

                2 -> actionCode = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "actionCode",
                    "actionCode",
                    reader
                )

                3 -> googleBillingAvailable = booleanAdapter.fromJson(
                    reader
                )
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "googleBillingAvailable",
                        "googleBillingAvailable",
                        reader
                    )

                4 -> {
                    cookiePolicyAdvertising = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null is passed on as
                    // null rather than marked absent.
                    mask = mask and 0x00000010.inv()
                }

                // Same handling as position 4, written with also: bit 0x20 is cleared after the
                // value, null or not, is stored.
                5 -> cookiePolicyAnalytics = nullableBooleanAdapter.fromJson(reader)
                    .also { mask = mask and 0x00000020.inv() }

                6 -> {
                    cookiePolicySource = stringAdapter.fromJson(reader)
                    // Unlike the cookie booleans, a JSON null here throws, so bit 0x40 is only
                    // cleared after a non-null string.
                    if (cookiePolicySource == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "cookie_policy_source",
                            "cookie_policy_source",
                            reader
                        )
                    }
                    mask = mask and 0x00000040.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFF8F is -1 with only 0x10, 0x20 and 0x40 cleared, i.e. all three cookie fields
        // appeared. With only cookie_policy_advertising present the mask is 0xFFFFFFEF and the
        // reflective path is taken.
        if (mask == 0xFFFFFF8F.toInt()) {
            return PaymentSpecialOfferInputEntity(
                specialOfferCode
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "specialOfferCode",
                        "specialOfferCode",
                        reader
                    ),
                expirationDate
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "expirationDate",
                        "expirationDate",
                        reader
                    ),
                actionCode
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "actionCode",
                        "actionCode",
                        reader
                    ),
                googleBillingAvailable
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "googleBillingAvailable",
                        "googleBillingAvailable",
                        reader
                    ),
                cookiePolicyAdvertising,
                cookiePolicyAnalytics,
                cookiePolicySource as String // Always present, bit 0x40 is unset
            )
        }

        // Lazily create constructor only when defaults are actually needed
        val localConstructorRef: Constructor<PaymentSpecialOfferInputEntity>? = constructorRef
            ?: PaymentSpecialOfferInputEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Ensure no non-null-safe parameters are null
        if (specialOfferCode == null) {
            throw com.squareup.moshi.internal.Util.missingProperty(
                "specialOfferCode",
                "specialOfferCode",
                reader
            )
        }
        if (expirationDate == null) {
            throw com.squareup.moshi.internal.Util.missingProperty(
                "expirationDate",
                "expirationDate",
                reader
            )
        }
        if (actionCode == null) {
            throw com.squareup.moshi.internal.Util.missingProperty(
                "actionCode",
                "actionCode",
                reader
            )
        }
        if (googleBillingAvailable == null) {
            throw com.squareup.moshi.internal.Util.missingProperty(
                "googleBillingAvailable",
                "googleBillingAvailable",
                reader
            )
        }

        // getDeclaredConstructor returns a constructor or throws, so the !! cannot fail. After the
        // declared parameters come the mask, whose set bits the Kotlin synthetic constructor reads
        // as "use this parameter's default", and null for the DefaultConstructorMarker slot.
        val result = localConstructorRef!!.newInstance(
            specialOfferCode,
            expirationDate,
            actionCode,
            googleBillingAvailable,
            cookiePolicyAdvertising,
            cookiePolicyAnalytics,
            cookiePolicySource,
            mask,
            null // DefaultConstructorMarker
        )

        return result
    }

    override fun toJson(writer: JsonWriter, paymentSpecialOfferInputEntity: PaymentSpecialOfferInputEntity?) {
        // A null entity is rejected; writing null needs the adapter's nullSafe() wrapper.
        if (paymentSpecialOfferInputEntity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("specialOfferCode")
        stringAdapter.toJson(writer, paymentSpecialOfferInputEntity.specialOfferCode)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, paymentSpecialOfferInputEntity.expirationDate)
        writer.name("actionCode")
        stringAdapter.toJson(writer, paymentSpecialOfferInputEntity.actionCode)
        writer.name("googleBillingAvailable")
        BooleanStringWriter.write(paymentSpecialOfferInputEntity.googleBillingAvailable, booleanAdapter, writer, "cookie_policy_advertising")
        nullableBooleanAdapter.toJson(writer, paymentSpecialOfferInputEntity.cookiePolicyAdvertising)
        writer.name("cookie_policy_analytics")
        // A null Boolean goes through the writer's null handling, so whether the name and null
        // appear depends on its serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, paymentSpecialOfferInputEntity.cookiePolicyAnalytics)
        writer.name("cookie_policy_source")
        stringAdapter.toJson(writer, paymentSpecialOfferInputEntity.cookiePolicySource)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentSpecialOfferInputEntity)"
    }
}
