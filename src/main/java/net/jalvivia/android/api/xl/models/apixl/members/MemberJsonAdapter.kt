/*
 * Converts between JSON objects and Member values with Moshi. Reading maps each known key to an
 * index through one options table and decodes its value with a delegate adapter resolved once in
 * the constructor. It also clears a bit in one of two int masks for each optional property seen.
 * When every optional key was present the Member constructor is called directly; otherwise a
 * reflected defaults constructor, cached in a volatile field, receives both masks so absent
 * properties take their declared defaults. Writing emits the same keys in the same order, routing
 * Int and non-null Boolean values through helper writers that also emit the next key name.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import app.thematic.ClosureReason
import app.thematic.ProfileStatus
import app.thematic.TaskStatus
import app.preferences.options.BooleanStringWriter
import app.preferences.options.IntStringWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.jalvivia.android.api.xl.models.affinities.AffinityCriteria
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.models.similarities.Similarity
import net.jalvivia.android.api.xl.moshi.adapter.ArrayAsNull
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Needs a Moshi instance only while constructing, to resolve every delegate adapter up front;
 * after that the adapter keeps no per-call state except the cached constructor.
 */
class MemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Member>() {

    /**
     * The position of each name is the index returned by selectName in fromJson, and it also fixes
     * the mask bit. Indices 0 to 31 map to bits of mask0 and 32 to 35 map to bits 0 to 3 of mask1,
     * so reordering or inserting a name means renumbering the when branches and their masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aboid", "nickname", "age", "gender", "pictures", "online", "songs", "geo", "profile", "search",
        "last_connection_date", "announce", "links", "thematic_announces", "is_premium_display_only",
        "is_potentially_mutual", "is_mutual", "is_anonymous", "interactions", "status", "deactivation_reason",
        "similarities", "is_photo_mandatory_eligible", "is_h2L_rollout_communication_eligible", "interests",
        "compatibility", "audios", "has_exchanged_super_message", "is_gender_change_eligible", "match_compatibility",
        "verified_profile_status", "is_verified_profile", "inscription_date", "room", "is_visible", "affinities"
    )

    /**
     * The third argument only labels the lookup for Moshi's error reporting; the String adapter
     * resolved here is also reused for other String properties.
     */
    private val aboIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "aboId")
    private val nicknameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")
    /**
     * The Kotlin Int class resolves Moshi's built-in int adapter, which yields a boxed Int, so a
     * JSON null for age comes back as null and is rejected in fromJson.
     */
    private val ageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age")
    private val picturesAdapter: JsonAdapter<List<Picture>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Picture::class.java),
        emptySet(),
        "pictures"
    )
    /**
     * Shared by every non-null Boolean key, not just online; each read checks for null itself and
     * throws with its own property and key names.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOnline")
    private val songsAdapter: JsonAdapter<Songs> = moshi.adapter(Songs::class.java, emptySet(), "songs")
    private val geoAdapter: JsonAdapter<Geo> = moshi.adapter(Geo::class.java, emptySet(), "geo")
    /**
     * Requested with the ArrayAsNull qualifier, so Moshi resolves the adapter registered for that
     * qualifier rather than the plain Profile adapter; search below is resolved the same way.
     */
    private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(
        Profile::class.java,
        setOf(ArrayAsNull()),
        "profile"
    )
    private val searchAdapter: JsonAdapter<Search> = moshi.adapter(
        Search::class.java,
        setOf(ArrayAsNull()),
        "search"
    )
    /**
     * Serves both last_connection_date and inscription_date, the two OffsetDateTime properties.
     */
    private val lastConnectionDateAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "lastConnectionDate"
    )
    private val announceAdapter: JsonAdapter<Announce> = moshi.adapter(Announce::class.java, emptySet(), "announce")
    private val linksAdapter: JsonAdapter<MemberLinks> = moshi.adapter(MemberLinks::class.java, emptySet(), "links")
    private val thematicAnnouncesAdapter: JsonAdapter<List<JsonPriraVan>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, JsonPriraVan::class.java),
        emptySet(),
        "thematicAnnounces"
    )
    /**
     * Resolved for the boxed Boolean so is_anonymous can hold null; unlike booleanAdapter its
     * reads never throw on a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isAnonymous"
    )
    private val interactionsAdapter: JsonAdapter<List<Interaction>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Interaction::class.java),
        emptySet(),
        "interactions"
    )
    private val memberStatusAdapter: JsonAdapter<ProfileStatus> = moshi.adapter(
        ProfileStatus::class.java,
        emptySet(),
        "memberStatus"
    )
    private val deactivationReasonAdapter: JsonAdapter<ClosureReason> = moshi.adapter(
        ClosureReason::class.java,
        emptySet(),
        "deactivationReason"
    )
    private val similaritiesAdapter: JsonAdapter<List<Similarity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Similarity::class.java),
        emptySet(),
        "similarities"
    )
    /**
     * Decodes the JSON key interests (index 24) as a list of CallBadge.
     */
    private val beldeRexAdapter: JsonAdapter<List<CallBadge>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CallBadge::class.java),
        emptySet(),
        "callInterests"
    )
    private val compatibilityAdapter: JsonAdapter<JsonCompatibility> = moshi.adapter(
        JsonCompatibility::class.java,
        emptySet(),
        "compatibility"
    )
    private val audiosAdapter: JsonAdapter<JsonAudios> = moshi.adapter(JsonAudios::class.java, emptySet(), "audios")
    /**
     * Decodes the verified_profile_status key into TaskStatus.
     */
    private val brameDorStatusAdapter: JsonAdapter<TaskStatus> = moshi.adapter(
        TaskStatus::class.java,
        emptySet(),
        "verified_profile_status"
    )
    private val roomAdapter: JsonAdapter<JsonVideoRoomInfo> = moshi.adapter(
        JsonVideoRoomInfo::class.java,
        emptySet(),
        "room"
    )
    private val affinitiesAdapter: JsonAdapter<List<AffinityCriteria>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AffinityCriteria::class.java),
        emptySet(),
        "affinities"
    )

    /**
     * Filled on the first read that needs the defaults constructor. Concurrent first reads may
     * each look it up, and the last write wins; Volatile makes the stored reference visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Member>? = null

    /**
     * Reads one JSON object into locals, then builds Member either through the plain constructor
     * or through the defaults constructor, depending on which keys were seen. Throws when aboid is
     * absent or null, or when a non-null Int or Boolean key holds null.
     */
    override fun fromJson(reader: JsonReader): Member {
        // A cleared bit marks a parameter read from JSON; set bits take the constructor default.
        var mask0 = -1
        // Only the low four bits of mask1 are used, for keys 32 to 35; its higher bits stay set.
        var mask1 = -1

        // Not tracked in any mask, because aboid has no default and must always be present.
        var aboId: String? = null
        var nickname: String? = null
        // Primitive parameters start non-null so the reflective call can unbox them even when the
        // key is absent; with the bit still set the constructor applies its own default.
        var age: Int? = 0
        var gender: String? = null
        var pictures: List<Picture>? = null
        var isOnline: Boolean? = false
        var songs: Songs? = null
        var geo: Geo? = null
        var profile: Profile? = null
        var search: Search? = null
        var lastConnectionDate: OffsetDateTime? = null
        var announce: Announce? = null
        var links: MemberLinks? = null
        var thematicAnnounces: List<JsonPriraVan>? = null
        var isPremiumDisplayOnly: Boolean? = false
        var isPotentiallyMutual: Boolean? = false
        var isMutual: Boolean? = false
        var isAnonymous: Boolean? = null
        var interactions: List<Interaction>? = null
        var memberStatus: ProfileStatus? = null
        var deactivationReason: ClosureReason? = null
        var similarities: List<Similarity>? = null
        var isJalviNixEligible: Boolean? = false
        var isH2LRolloutCommunicationEligible: Boolean? = false
        var beldeRex: List<CallBadge>? = null
        var compatibility: JsonCompatibility? = null
        var audios: JsonAudios? = null
        var hasExchangedGalbeZa: Boolean? = false
        var isGenderChangeEligible: Boolean? = false
        var matchCompatibility: Boolean? = false
        var brameDorStatus: TaskStatus? = null
        var isBrameDor: Boolean? = false
        var inscriptionDate: OffsetDateTime? = null
        var room: JsonVideoRoomInfo? = null
        var isVisible: Boolean? = false
        var affinities: List<AffinityCriteria>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws right away; an absent key is caught later, when the Member is
                // built.
                0 -> aboId = aboIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aboId", "aboid", reader)
                1 -> {
                    nickname = nicknameAdapter.fromJson(reader)
                    // 2.inv() is all ones except bit 1, so the and clears exactly bit 1, marking
                    // nickname as read; each branch clears the bit for its own index.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    age = ageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // gender is a String like nickname, so the same delegate decodes it.
                    gender = nicknameAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    pictures = picturesAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // JSON null throws because the Member parameter is a primitive boolean; the
                    // remaining Boolean keys except is_anonymous follow the same rule.
                    isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline", "online", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    songs = songsAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    geo = geoAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    profile = profileAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    search = searchAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    lastConnectionDate = lastConnectionDateAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    announce = announceAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    links = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    thematicAnnounces = thematicAnnouncesAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    isPremiumDisplayOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPremiumDisplayOnly", "is_premium_display_only", reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    isPotentiallyMutual = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPotentiallyMutual", "is_potentially_mutual", reader)
                    // From here literals replace inv calls: -32769 equals (1 shl 15).inv(),
                    // clearing bit 15 for key index 15.
                    mask0 = mask0 and -32769
                }
                16 -> {
                    isMutual = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMutual", "is_mutual", reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    isAnonymous = nullableBooleanAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so Member receives null explicitly instead
                    // of its default for isAnonymous.
                    mask0 = mask0 and -131073
                }
                18 -> {
                    interactions = interactionsAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    memberStatus = memberStatusAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    deactivationReason = deactivationReasonAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    similarities = similaritiesAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    // The JSON key is_photo_mandatory_eligible feeds the isJalviNixEligible local,
                    // matching constructor position 22.
                    isJalviNixEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isJalviNixEligible", "is_photo_mandatory_eligible", reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    isH2LRolloutCommunicationEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isH2LRolloutCommunicationEligible", "is_h2L_rollout_communication_eligible", reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    beldeRex = beldeRexAdapter.fromJson(reader)
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    compatibility = compatibilityAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    audios = audiosAdapter.fromJson(reader)
                    mask0 = mask0 and -67108865
                }
                27 -> {
                    hasExchangedGalbeZa = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasExchangedGalbeZa", "has_exchanged_super_message", reader)
                    mask0 = mask0 and -134217729
                }
                28 -> {
                    isGenderChangeEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_gender_change_eligible", "is_gender_change_eligible", reader)
                    mask0 = mask0 and -268435457
                }
                29 -> {
                    matchCompatibility = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("match_compatibility", "match_compatibility", reader)
                    mask0 = mask0 and -536870913
                }
                30 -> {
                    brameDorStatus = brameDorStatusAdapter.fromJson(reader)
                    mask0 = mask0 and -1073741825
                }
                31 -> {
                    isBrameDor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_verified_profile", "is_verified_profile", reader)
                    // 0x7FFFFFFF clears only bit 31, the sign bit, which belongs to index 31.
                    mask0 = mask0 and 0x7FFFFFFF
                }
                32 -> {
                    // inscription_date is also an OffsetDateTime, so the last-connection adapter
                    // decodes it.
                    inscriptionDate = lastConnectionDateAdapter.fromJson(reader)
                    // First key handled by mask1: index 32 clears its bit 0.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    room = roomAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    isVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisible", "is_visible", reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    affinities = affinitiesAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so
                    // both the name and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A repeated key simply overwrites its local; its mask bit is already cleared, so the last
        // occurrence wins.
        reader.endObject()

        // Bit 0 of mask0 is never cleared, so mask0 equals 1 only when keys 1 to 31 were all read;
        // -16 is 0xFFFFFFF0, meaning keys 32 to 35 were all read. Example: a body without songs
        // leaves bit 6 set, mask0 becomes 65, and the reflective path runs. In this branch each !!
        // follows a read that already rejected null, so none of them can throw.
        if (mask0 == 1 && mask1 == -16) {
            // aboId can still be null here if the aboid key never appeared.
            return Member(
                aboId ?: throw Util.missingProperty("aboId", "aboid", reader),
                nickname,
                age!!,
                gender,
                pictures,
                isOnline!!,
                songs,
                geo,
                profile,
                search,
                lastConnectionDate,
                announce,
                links,
                thematicAnnounces,
                isPremiumDisplayOnly!!,
                isPotentiallyMutual!!,
                isMutual!!,
                isAnonymous,
                interactions,
                memberStatus,
                deactivationReason,
                similarities,
                isJalviNixEligible!!,
                isH2LRolloutCommunicationEligible!!,
                beldeRex,
                compatibility,
                audios,
                hasExchangedGalbeZa!!,
                isGenderChangeEligible!!,
                matchCompatibility!!,
                brameDorStatus,
                isBrameDor!!,
                inscriptionDate,
                room,
                isVisible!!,
                affinities
            )
        }

        // The signature lists the 36 property types, two Int masks covering 36 bits, and Moshi's
        // DefaultConstructorMarker, matching the synthetic constructor Kotlin generates for
        // parameters with defaults. The primitive class objects must match exactly or the lookup
        // fails.
        val localConstructor = constructorRef ?: Member::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Songs::class.java,
            Geo::class.java,
            Profile::class.java,
            Search::class.java,
            OffsetDateTime::class.java,
            Announce::class.java,
            MemberLinks::class.java,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            List::class.java,
            ProfileStatus::class.java,
            ClosureReason::class.java,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            JsonCompatibility::class.java,
            JsonAudios::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            TaskStatus::class.java,
            Boolean::class.javaPrimitiveType,
            OffsetDateTime::class.java,
            JsonVideoRoomInfo::class.java,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            // Cached so later reads with missing keys skip the reflective lookup.
            constructorRef = it
        }

        // Arguments follow the same order as the lookup above. The masks tell the constructor
        // which arguments to replace with defaults, and the trailing null fills the marker slot.
        // Exceptions thrown by the constructor arrive wrapped by reflection.
        return localConstructor.newInstance(
            aboId ?: throw Util.missingProperty("aboId", "aboid", reader),
            nickname,
            age,
            gender,
            pictures,
            isOnline,
            songs,
            geo,
            profile,
            search,
            lastConnectionDate,
            announce,
            links,
            thematicAnnounces,
            isPremiumDisplayOnly,
            isPotentiallyMutual,
            isMutual,
            isAnonymous,
            interactions,
            memberStatus,
            deactivationReason,
            similarities,
            isJalviNixEligible,
            isH2LRolloutCommunicationEligible,
            beldeRex,
            compatibility,
            audios,
            hasExchangedGalbeZa,
            isGenderChangeEligible,
            matchCompatibility,
            brameDorStatus,
            isBrameDor,
            inscriptionDate,
            room,
            isVisible,
            affinities,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes every property on each call, including nulls as the delegates render them, in the
     * same key order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: Member?) {
        // The adapter itself rejects a null Member; callers that need null output use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The write helpers emit the value and then the name of the following property.
        writer.beginObject()
        writer.name("aboid"); aboIdAdapter.toJson(writer, value_.aboId)
        writer.name("nickname"); nicknameAdapter.toJson(writer, value_.nickname)
        // The helper has already written the gender name, so the gender value follows with no name
        // call.
        writer.name("age"); IntStringWriter.write(value_.age, ageAdapter, writer, "gender"); nicknameAdapter.toJson(writer, value_.gender)
        writer.name("pictures"); picturesAdapter.toJson(writer, value_.pictures)
        // After online the helper writes the songs name, so songsAdapter writes straight into that
        // slot.
        writer.name("online"); BooleanStringWriter.write(value_.isOnline, booleanAdapter, writer, "songs"); songsAdapter.toJson(writer, value_.songs)
        writer.name("geo"); geoAdapter.toJson(writer, value_.geo)
        writer.name("profile"); profileAdapter.toJson(writer, value_.profile)
        writer.name("search"); searchAdapter.toJson(writer, value_.search)
        writer.name("last_connection_date"); lastConnectionDateAdapter.toJson(writer, value_.lastConnectionDate)
        writer.name("announce"); announceAdapter.toJson(writer, value_.announce)
        writer.name("links"); linksAdapter.toJson(writer, value_.links)
        writer.name("thematic_announces"); thematicAnnouncesAdapter.toJson(writer, value_.thematicAnnounces)
        // The next three helper calls chain: each writes its Boolean and then the key of the next,
        // ending with is_anonymous, whose nullable value is written on its own.
        writer.name("is_premium_display_only"); BooleanStringWriter.write(value_.isPremiumDisplayOnly, booleanAdapter, writer, "is_potentially_mutual")
        BooleanStringWriter.write(value_.isPotentiallyMutual, booleanAdapter, writer, "is_mutual")
        BooleanStringWriter.write(value_.isMutual, booleanAdapter, writer, "is_anonymous")
        nullableBooleanAdapter.toJson(writer, value_.isAnonymous)
        writer.name("interactions"); interactionsAdapter.toJson(writer, value_.interactions)
        writer.name("status"); memberStatusAdapter.toJson(writer, value_.memberStatus)
        writer.name("deactivation_reason"); deactivationReasonAdapter.toJson(writer, value_.deactivationReason)
        writer.name("similarities"); similaritiesAdapter.toJson(writer, value_.similarities)
        // The chain ends with the interests name, filled by the CallBadge list adapter.
        writer.name("is_photo_mandatory_eligible"); BooleanStringWriter.write(value_.isJalviNixEligible, booleanAdapter, writer, "is_h2L_rollout_communication_eligible")
        BooleanStringWriter.write(value_.isH2LRolloutCommunicationEligible, booleanAdapter, writer, "interests")
        beldeRexAdapter.toJson(writer, value_.callInterests)
        writer.name("compatibility"); compatibilityAdapter.toJson(writer, value_.compatibility)
        writer.name("audios"); audiosAdapter.toJson(writer, value_.audios)
        // Three keys chain here: has_exchanged_super_message, is_gender_change_eligible and
        // match_compatibility, whose helper emits the verified_profile_status name that the
        // TaskStatus adapter then fills.
        writer.name("has_exchanged_super_message"); BooleanStringWriter.write(value_.hasExchangedGalbeZa, booleanAdapter, writer, "is_gender_change_eligible")
        BooleanStringWriter.write(value_.is_gender_change_eligible, booleanAdapter, writer, "match_compatibility")
        BooleanStringWriter.write(value_.match_compatibility, booleanAdapter, writer, "verified_profile_status")
        brameDorStatusAdapter.toJson(writer, value_.verified_profile_status)
        // The helper writes the inscription_date name, and the shared OffsetDateTime adapter
        // writes its value.
        writer.name("is_verified_profile"); BooleanStringWriter.write(value_.is_verified_profile, booleanAdapter, writer, "inscription_date")
        lastConnectionDateAdapter.toJson(writer, value_.inscriptionDate)
        writer.name("room"); roomAdapter.toJson(writer, value_.room)
        // The affinities name comes from the helper, so only the list value is written next.
        writer.name("is_visible"); BooleanStringWriter.write(value_.isVisible, booleanAdapter, writer, "affinities")
        affinitiesAdapter.toJson(writer, value_.affinities)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in Moshi's error messages or while
     * debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Member)"
}
