/*
 * Converts between JSON objects and JsonRegisteredEvent using Moshi. fromJson walks the object's
 * keys once and routes each recognised key through its delegate adapter into a local variable. It
 * also records in a bit mask which defaulted properties were seen. The mask then picks either the
 * plain constructor or a defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes all ten keys back in a fixed order with the same delegate
 * adapters.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import events.RegistrationState
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundPicture
import net.jalvivia.android.api.xl.models.zalviza.common.JsonPrice
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class JsonRegisteredEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonRegisteredEvent>() {

    /**
     * Each name's position in this list is the index that selectName returns, so the numbered
     * branches in fromJson depend on this order; inserting or moving a name means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id",
        "start_date",
        "title",
        "pictures",
        "is_online",
        "city",
        "price",
        "registration_state",
        "is_invitation_open",
        "is_payment_required")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "event_id")

    private val startDateAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "start_date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val picturesAdapter: JsonAdapter<JsonBackgroundPicture> =
        moshi.adapter(JsonBackgroundPicture::class.java, emptySet(), "pictures")

    /**
     * One adapter serves is_online, is_invitation_open and is_payment_required alike; the field
     * name given here only labels the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_online")

    /**
     * A JSON null for city or price is kept as null, whereas a null from the non-null adapters is
     * turned into an unexpectedNull error in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    private val nullablePriceAdapter: JsonAdapter<JsonPrice?> = moshi.adapter(JsonPrice::class.java,
        emptySet(), "price")

    private val registrationStateAdapter: JsonAdapter<RegistrationState> =
        moshi.adapter(RegistrationState::class.java, emptySet(), "registration_state")

    @Volatile
    private var constructorRef: Constructor<JsonRegisteredEvent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonRegisteredEvent)"

    override fun fromJson(reader: JsonReader): JsonRegisteredEvent {
        // Required properties start as null to mean "not seen", and after the loop any still null
        // raise missingProperty; the two booleans start at false only as placeholders.
        var eventId: Int? = null
        var startDate: OffsetDateTime? = null
        var title: String? = null
        var pictures: JsonBackgroundPicture? = null
        var isOnline: Boolean? = null
        var city: String? = null
        var price: JsonPrice? = null
        var registrationState: RegistrationState? = null
        var isInvitationOpen = false
        var isPaymentRequired = false
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 because the key is not in options, so both the name
                    // and its value are skipped and unknown keys are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here at once, while an absent key is
                    // only caught after the loop; a repeated key simply overwrites the earlier
                    // value.
                    eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_id",
                        "event_id", reader)
                }
                1 -> {
                    startDate = startDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("start_date", "start_date", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                3 -> {
                    pictures = picturesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pictures", "pictures", reader)
                }
                4 -> {
                    isOnline = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_online", "is_online", reader)
                }
                5 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    // City is constructor parameter index 5, so bit 5 (0x20) is cleared; an
                    // explicit null still counts as present and replaces the default.
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    price = nullablePriceAdapter.fromJson(reader)
                    // Price is parameter index 6, so bit 6 (0x40) is cleared.
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    registrationState = registrationStateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("registration_state",
                            "registration_state",
                            reader)
                }
                8 -> {
                    isInvitationOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_invitation_open",
                        "is_invitation_open",
                        reader)
                    // is_invitation_open is parameter index 8, so bit 8 (0x100) is cleared.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    isPaymentRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_payment_required", "is_payment_required", reader)
                    // is_payment_required is parameter index 9, so bit 9 (0x200) is cleared.
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: city, price, is_invitation_open and is_payment_required all present clear
        // 0x20+0x40+0x100+0x200 = 0x360, leaving 0xfffffc9f, so the plain constructor runs; if
        // is_payment_required were missing, bit 9 stays set, the mask is 0xfffffe9f and the else
        // branch runs.
        return if (mask == 0xfffffc9f.toInt()) {
            JsonRegisteredEvent(eventId ?: throw Util.missingProperty("event_id", "event_id", reader),
                startDate ?: throw Util.missingProperty("start_date", "start_date", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
                isOnline ?: throw Util.missingProperty("is_online", "is_online", reader),
                city,
                price,
                registrationState
                    ?: throw Util.missingProperty("registration_state", "registration_state", reader),
                isInvitationOpen,
                isPaymentRequired)
        } else {
            // Some defaulted properties are absent: go through the synthetic defaults constructor
            val constructorRef = this.constructorRef
                ?: JsonRegisteredEvent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    OffsetDateTime::class.java,
                    String::class.java,
                    JsonBackgroundPicture::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    JsonPrice::class.java,
                    RegistrationState::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached so that later objects with missing defaulted fields skip the
                    // reflective search.
                    this.constructorRef = it
                }
            // Set bits tell the synthetic constructor to use the class's declared defaults for
            // those parameters, so the false placeholders and nulls passed for unseen fields are
            // ignored; the trailing null fills the marker parameter, and required fields still
            // throw missingProperty when absent.
            constructorRef.newInstance(eventId ?: throw Util.missingProperty("event_id", "event_id", reader),
                startDate ?: throw Util.missingProperty("start_date", "start_date", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
                isOnline ?: throw Util.missingProperty("is_online", "is_online", reader),
                city,
                price,
                registrationState
                    ?: throw Util.missingProperty("registration_state", "registration_state", reader),
                isInvitationOpen,
                isPaymentRequired,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonRegisteredEvent?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, including city and price when they are null;
        // whether those nulls appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value_.event_id)
        writer.name("start_date")
        startDateAdapter.toJson(writer, value_.start_date)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("pictures")
        picturesAdapter.toJson(writer, value_.pictures)
        writer.name("is_online")
        booleanAdapter.toJson(writer, value_.is_online)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("price")
        nullablePriceAdapter.toJson(writer, value_.price)
        writer.name("registration_state")
        registrationStateAdapter.toJson(writer, value_.registration_state)
        writer.name("is_invitation_open")
        booleanAdapter.toJson(writer, value_.is_invitation_open)
        writer.name("is_payment_required")
        booleanAdapter.toJson(writer, value_.is_payment_required)
        writer.endObject()
    }
}
