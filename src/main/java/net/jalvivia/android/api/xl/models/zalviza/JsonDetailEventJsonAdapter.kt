/*
 * Converts between the JSON object for an event's details and JsonDetailEvent, using Moshi.
 * fromJson reads each known key through a delegate adapter built once in the constructor. It
 * records in a bitmask which defaultable keys appeared. It then builds the object either through
 * the primary constructor or, when some of those keys were absent, through a reflectively found
 * constructor that applies Kotlin default values. toJson writes the keys in the same order as the
 * options table, handing several key names to IntStringWriter and BooleanStringWriter as
 * arguments, and the only state kept between calls is the cached constructor reference.
 */
package net.jalvivia.android.api.xl.models.zalviza

import app.preferences.options.BooleanStringWriter
import app.preferences.options.IntStringWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.event.AttendanceStatus
import app.event.EventStatus
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundPicture
import net.jalvivia.android.api.xl.models.zalviza.common.JsonPrice
import net.jalvivia.android.api.xl.models.zalviza.details.JsonCategory
import net.jalvivia.android.api.xl.models.zalviza.details.JsonDescription
import net.jalvivia.android.api.xl.models.zalviza.details.JsonVenue

/**
 * Uses the Moshi instance only to look up delegate adapters during construction, so a lookup
 * failure for any property type surfaces when this adapter is created, not on the first parse.
 */
class JsonDetailEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonDetailEvent>() {
    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson are
     * keyed by those indexes. Inserting, removing or reordering names here requires renumbering
     * the branches and the mask bits to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "event_id",
            "title",
            "start_date",
            "end_date",
            "category",
            "pictures",
            "price",
            "participant_status",
            "description",
            "venue",
            "participant_number",
            "is_online",
            "online_url",
            "registration_state",
            "attendees",
            "attendees_displayable_count",
            "remaining_places",
            "can_view_attendees",
            "is_unsubscribe_enabled",
            "has_sub_price",
            "is_other_country_event",
            "is_invited_allowed",
            "nbFriends",
        )

    /**
     * Shared by event_id, participant_number and attendees_displayable_count, all non-null
     * primitive ints in JsonDetailEvent.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "event_id")

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi instance passed in must have
     * an OffsetDateTime adapter registered, or this lookup throws when the adapter is built.
     */
    private val startDateAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "start_date")

    private val endDateAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "end_date")

    private val categoryAdapter: JsonAdapter<JsonCategory?> =
        moshi.adapter<JsonCategory?>(JsonCategory::class.java, emptySet(), "category")

    private val picturesAdapter: JsonAdapter<JsonBackgroundPicture?> =
        moshi.adapter<JsonBackgroundPicture?>(JsonBackgroundPicture::class.java, emptySet(), "pictures")

    private val priceAdapter: JsonAdapter<JsonPrice?> =
        moshi.adapter<JsonPrice?>(JsonPrice::class.java, emptySet(), "price")

    private val participantStatusAdapter: JsonAdapter<AttendanceStatus?> =
        moshi.adapter<AttendanceStatus?>(
            AttendanceStatus::class.java,
            emptySet(),
            "participant_status",
        )

    private val descriptionAdapter: JsonAdapter<JsonDescription?> =
        moshi.adapter<JsonDescription?>(JsonDescription::class.java, emptySet(), "description")

    private val venueAdapter: JsonAdapter<JsonVenue?> =
        moshi.adapter<JsonVenue?>(JsonVenue::class.java, emptySet(), "venue")

    /**
     * Shared by is_online, can_view_attendees, is_unsubscribe_enabled, has_sub_price,
     * is_other_country_event and is_invited_allowed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "is_online")

    private val onlineUrlAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "online_url")

    private val registrationStateAdapter: JsonAdapter<EventStatus?> =
        moshi.adapter<EventStatus?>(EventStatus::class.java, emptySet(), "registration_state")

    /**
     * Types.newParameterizedType builds the List<JsonAttendee> type at runtime, so Moshi selects a
     * collection adapter that decodes every element as JsonAttendee.
     */
    private val attendeesAdapter: JsonAdapter<List<JsonAttendee>?> =
        moshi.adapter<List<JsonAttendee>?>(
            Types.newParameterizedType(List::class.java, JsonAttendee::class.java),
            emptySet(),
            "attendees",
        )

    /**
     * Built for the boxed Integer type so it can yield null; used for remaining_places and
     * nbFriends, unlike intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "remaining_places")

    @Volatile
    private var constructorRef: Constructor<JsonDetailEvent>? = null

    /**
     * Every property starts as a local and is filled as its key arrives, in whatever order the
     * JSON gives. Absence is judged only after the object ends. A repeated key overwrites the
     * earlier value, and the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): JsonDetailEvent {
        var eventId: Int? = null
        var title: String? = null
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var category: JsonCategory? = null
        var pictures: JsonBackgroundPicture? = null
        var price: JsonPrice? = null
        var participantStatus: AttendanceStatus? = null
        var description: JsonDescription? = null
        var venue: JsonVenue? = null
        var participantNumber: Int? = null
        var isOnline: Boolean? = null
        var onlineUrl: String? = null
        var registrationState: EventStatus? = null
        var attendees: List<JsonAttendee>? = null
        var attendeesDisplayableCount: Int? = null
        var remainingPlaces: Int? = null
        var canViewAttendees: Boolean? = null
        // These flags default to false when absent from the JSON
        var isUnsubscribeEnabled: Boolean? = false
        // Unlike its neighbours this starts as null because has_sub_price has no default bit. If
        // the key is absent, both construction paths throw missingProperty.
        var hasSubPrice: Boolean? = null
        // The false start values keep these locals non-null, so newInstance can unbox them into
        // the primitive boolean parameters. When the key is absent its mask bit stays set and the
        // constructor's own default replaces the false.
        var isOtherCountryEvent: Boolean? = false
        var isInvitedAllowed: Boolean? = false
        var nbFriends: Int? = null

        // Throws if the next token is not the start of an object, before any field is read.
        reader.beginObject()

        // Each of the nine defaultable properties owns the bit at its options index: end_date,
        // category, price, venue, online_url, remaining_places, is_unsubscribe_enabled,
        // is_other_country_event and is_invited_allowed. Starting from all ones, reading a key
        // clears its bit, so a bit still set after the loop marks a property to default. For
        // example, end_date is index 3, so reading it ANDs with 0xfffffff7 and clears bit value 8.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value skipped, so extra fields in the
                    // payload are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventId = intAdapter.fromJson(reader)
                    // Reached only when the key is present with a JSON null; every required
                    // property repeats this check so the error names the offending field at the
                    // point it was read.
                    if (eventId == null) {
                        throw Util.unexpectedNull("event_id", "event_id", reader)
                    }
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    startDate = startDateAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("start_date", "start_date", reader)
                    }
                }
                3 -> {
                    endDate = endDateAdapter.fromJson(reader)
                    // The bit is cleared even when end_date is JSON null, so an explicit null is
                    // kept instead of being replaced by the constructor default.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    category = categoryAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    pictures = picturesAdapter.fromJson(reader)
                    if (pictures == null) {
                        throw Util.unexpectedNull("pictures", "pictures", reader)
                    }
                }
                6 -> {
                    price = priceAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    participantStatus = participantStatusAdapter.fromJson(reader)
                    if (participantStatus == null) {
                        throw Util.unexpectedNull("participant_status", "participant_status", reader)
                    }
                }
                8 -> {
                    description = descriptionAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                9 -> {
                    venue = venueAdapter.fromJson(reader)
                    // venue is index 9, so the mask loses bit value 0x200.
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    // Reuses the adapter from event_id; the field name passed to unexpectedNull is
                    // what distinguishes the error.
                    participantNumber = intAdapter.fromJson(reader)
                    if (participantNumber == null) {
                        throw Util.unexpectedNull("participant_number", "participant_number", reader)
                    }
                }
                11 -> {
                    isOnline = booleanAdapter.fromJson(reader)
                    if (isOnline == null) {
                        throw Util.unexpectedNull("is_online", "is_online", reader)
                    }
                }
                12 -> {
                    onlineUrl = onlineUrlAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    registrationState = registrationStateAdapter.fromJson(reader)
                    if (registrationState == null) {
                        throw Util.unexpectedNull("registration_state", "registration_state", reader)
                    }
                }
                14 -> {
                    attendees = attendeesAdapter.fromJson(reader)
                    if (attendees == null) {
                        throw Util.unexpectedNull("attendees", "attendees", reader)
                    }
                }
                15 -> {
                    attendeesDisplayableCount = intAdapter.fromJson(reader)
                    if (attendeesDisplayableCount == null) {
                        throw Util.unexpectedNull("attendees_displayable_count", "attendees_displayable_count", reader)
                    }
                }
                16 -> {
                    remainingPlaces = nullableIntAdapter.fromJson(reader)
                    // remaining_places is index 16, clearing bit value 0x10000; a JSON null is
                    // accepted because the adapter is the boxed one.
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    canViewAttendees = booleanAdapter.fromJson(reader)
                    if (canViewAttendees == null) {
                        throw Util.unexpectedNull("can_view_attendees", "can_view_attendees", reader)
                    }
                }
                18 -> {
                    isUnsubscribeEnabled = booleanAdapter.fromJson(reader)
                    if (isUnsubscribeEnabled == null) {
                        throw Util.unexpectedNull("is_unsubscribe_enabled", "is_unsubscribe_enabled", reader)
                    }
                    // The bit is cleared only after the null check passes, so a JSON null here
                    // throws rather than falling back to the default.
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    hasSubPrice = booleanAdapter.fromJson(reader)
                    if (hasSubPrice == null) {
                        throw Util.unexpectedNull("has_sub_price", "has_sub_price", reader)
                    }
                }
                20 -> {
                    isOtherCountryEvent = booleanAdapter.fromJson(reader)
                    if (isOtherCountryEvent == null) {
                        throw Util.unexpectedNull("is_other_country_event", "is_other_country_event", reader)
                    }
                    mask = mask and 0xffefffff.toInt()
                }
                21 -> {
                    isInvitedAllowed = booleanAdapter.fromJson(reader)
                    if (isInvitedAllowed == null) {
                        throw Util.unexpectedNull("is_invited_allowed", "is_invited_allowed", reader)
                    }
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    // Read through the boxed adapter, so a JSON null is stored as null without
                    // error.
                    nbFriends = nullableIntAdapter.fromJson(reader)
                }
            }
        }

        // Consumes the closing brace before any constructor is chosen, so a malformed object fails
        // in the reader before the missing-property checks run.
        reader.endObject()

        // Every optional property was present: the primary constructor can be used directly
        if (mask == 0xffcaeda7.toInt()) {
            // 0xffcaeda7 is -1 with bits 3, 4, 6, 9, 12, 16, 18, 20 and 21 cleared. The low byte
            // is 0xff − (0x08+0x10+0x40) = 0xa7, the next is 0xff − (0x02+0x10) = 0xed, and the
            // next is 0xff − (0x01+0x04+0x10+0x20) = 0xca. On this path the three flags were read,
            // so == true just turns the nullable locals into plain booleans.
            return JsonDetailEvent(
                eventId ?: throw Util.missingProperty("event_id", "event_id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                startDate ?: throw Util.missingProperty("start_date", "start_date", reader),
                endDate,
                category,
                pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
                price,
                participantStatus ?: throw Util.missingProperty("participant_status", "participant_status", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                venue,
                participantNumber ?: throw Util.missingProperty("participant_number", "participant_number", reader),
                isOnline ?: throw Util.missingProperty("is_online", "is_online", reader),
                onlineUrl,
                registrationState ?: throw Util.missingProperty("registration_state", "registration_state", reader),
                attendees ?: throw Util.missingProperty("attendees", "attendees", reader),
                attendeesDisplayableCount ?: throw Util.missingProperty(
                    "attendees_displayable_count",
                    "attendees_displayable_count",
                    reader,
                ),
                remainingPlaces,
                canViewAttendees ?: throw Util.missingProperty("can_view_attendees", "can_view_attendees", reader),
                isUnsubscribeEnabled == true,
                hasSubPrice ?: throw Util.missingProperty("has_sub_price", "has_sub_price", reader),
                isOtherCountryEvent == true,
                isInvitedAllowed == true,
                nbFriends,
            )
        }

        // The parameter list follows Kotlin's synthetic defaults constructor: the 23 property
        // types in declaration order, then an int for the mask and the DefaultConstructorMarker
        // class. It must change whenever JsonDetailEvent's constructor does, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val ctor =
            constructorRef
                ?: JsonDetailEvent::class.java
                    .getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        OffsetDateTime::class.java,
                        OffsetDateTime::class.java,
                        JsonCategory::class.java,
                        JsonBackgroundPicture::class.java,
                        JsonPrice::class.java,
                        AttendanceStatus::class.java,
                        JsonDescription::class.java,
                        JsonVenue::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        EventStatus::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }

        // Required properties are checked again because this path runs whenever any defaultable
        // key was absent. For each bit still set, the constructor evaluates that property's
        // declared default and ignores the argument passed at that position. For example, JSON
        // lacking price and venue leaves bits 6 and 9 set, so mask is 0xffcaefe7 (0xa7|0x40 =
        // 0xe7, 0xed|0x02 = 0xef). The trailing null fills the marker parameter.
        val result =
            ctor.newInstance(
                eventId ?: throw Util.missingProperty("event_id", "event_id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                startDate ?: throw Util.missingProperty("start_date", "start_date", reader),
                endDate,
                category,
                pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
                price,
                participantStatus ?: throw Util.missingProperty("participant_status", "participant_status", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                venue,
                participantNumber ?: throw Util.missingProperty("participant_number", "participant_number", reader),
                isOnline ?: throw Util.missingProperty("is_online", "is_online", reader),
                onlineUrl,
                registrationState ?: throw Util.missingProperty("registration_state", "registration_state", reader),
                attendees ?: throw Util.missingProperty("attendees", "attendees", reader),
                attendeesDisplayableCount ?: throw Util.missingProperty(
                    "attendees_displayable_count",
                    "attendees_displayable_count",
                    reader,
                ),
                remainingPlaces,
                canViewAttendees ?: throw Util.missingProperty("can_view_attendees", "can_view_attendees", reader),
                isUnsubscribeEnabled,
                hasSubPrice ?: throw Util.missingProperty("has_sub_price", "has_sub_price", reader),
                isOtherCountryEvent,
                isInvitedAllowed,
                nbFriends,
                mask,
                null,
            )

        return result
    }

    /**
     * Writes keys in the same order as the options table, so output from this method can be read
     * back by fromJson key for key.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: JsonDetailEvent?,
    ) {
        // A null value throws; callers needing JSON null output must wrap this adapter with
        // Moshi's nullSafe(), which handles null without calling here.
        val event =
            value_ ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )

        writer.beginObject()
        writer.name("event_id")
        // No writer.name call precedes titleAdapter.toJson; the string "title" is given to
        // IntStringWriter.write as its last argument. This call and the next must stay together
        // and in this order.
        IntStringWriter.write(event.eventId, intAdapter, writer, "title")
        titleAdapter.toJson(writer, event.title)

        writer.name("start_date")
        startDateAdapter.toJson(writer, event.startDate)

        writer.name("end_date")
        endDateAdapter.toJson(writer, event.endDate)

        writer.name("category")
        categoryAdapter.toJson(writer, event.category)

        writer.name("pictures")
        picturesAdapter.toJson(writer, event.pictures)

        writer.name("price")
        priceAdapter.toJson(writer, event.price)

        writer.name("participant_status")
        participantStatusAdapter.toJson(writer, event.participantStatus)

        writer.name("description")
        descriptionAdapter.toJson(writer, event.description)

        writer.name("venue")
        venueAdapter.toJson(writer, event.venue)

        writer.name("participant_number")
        // Same arrangement: "is_online" is passed here instead of a separate name call. The
        // following BooleanStringWriter call is in turn given "online_url" for the
        // onlineUrlAdapter write after it.
        IntStringWriter.write(event.participantNumber, intAdapter, writer, "is_online")

        BooleanStringWriter.write(event.isOnline, booleanAdapter, writer, "online_url")
        onlineUrlAdapter.toJson(writer, event.onlineUrl)

        writer.name("registration_state")
        registrationStateAdapter.toJson(writer, event.registrationState)

        writer.name("attendees")
        attendeesAdapter.toJson(writer, event.attendees)

        writer.name("attendees_displayable_count")
        // Passes "remaining_places", the key of the value nullableIntAdapter writes on the next
        // line.
        IntStringWriter.write(event.attendeesDisplayableCount, intAdapter, writer, "remaining_places")
        nullableIntAdapter.toJson(writer, event.remainingPlaces)

        writer.name("can_view_attendees")
        // The five BooleanStringWriter calls form a chain where each receives the key of the
        // property written next, ending with "nbFriends" before the final value. Reordering these
        // lines means changing the passed names to match.
        BooleanStringWriter.write(event.canViewAttendees, booleanAdapter, writer, "is_unsubscribe_enabled")
        BooleanStringWriter.write(event.isUnsubscribeEnabled, booleanAdapter, writer, "has_sub_price")
        BooleanStringWriter.write(event.hasSubPrice, booleanAdapter, writer, "is_other_country_event")
        BooleanStringWriter.write(event.isOtherCountryEvent, booleanAdapter, writer, "is_invited_allowed")
        BooleanStringWriter.write(event.isInvitedAllowed, booleanAdapter, writer, "nbFriends")
        nullableIntAdapter.toJson(writer, event.nbFriends)

        writer.endObject()
    }

    /**
     * Fixed label naming the target type, shown whenever the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(JsonDetailEvent)"
}
