/*
 * Holds one member as parsed from API JSON by Moshi, with `@Json` names mapping snake_case keys
 * onto Kotlin properties and defaults filling in missing keys. Nearly all properties are mutable
 * `var`s, so the derived helpers below read current values on every call rather than caching them.
 * Those helpers turn raw fields such as `gender`, `geo` and `pictures` into enums and yes/no
 * checks.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import gender.Gender
import java.time.OffsetDateTime
import kotlin.jvm.JvmOverloads
import net.jalvivia.android.api.xl.models.affinities.AffinityCriteria
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.models.similarities.Similarity
import net.jalvivia.android.api.xl.moshi.adapter.ArrayAsNull
import app.thematic.ClosureReason
import app.thematic.ProfileStatus
import app.thematic.TaskStatus

@JsonClass(generateAdapter = true)
data class Member @JvmOverloads constructor(

    @Json(name = "aboid")
    var aboId: String,
    var nickname: String? = null,
    var age: Int = 0,
    var gender: String? = null,
    var pictures: List<Picture>? = null,
    @Json(name = "online") var isOnline: Boolean = false,
    var songs: Songs? = null,
    var geo: Geo? = null,
    @ArrayAsNull
    var profile: Profile? = null,
    @ArrayAsNull
    var search: Search? = null,
    @Json(name = "last_connection_date")
    var lastConnectionDate: OffsetDateTime? = null,
    var announce: Announce? = null,
    var links: MemberLinks? = null,

    @Json(name = "thematic_announces")
    var thematicAnnounces: List<JsonPriraVan>? = null,


    @Json(name = "is_premium_display_only")
    var isPremiumDisplayOnly: Boolean = false,

    @Json(name = "is_potentially_mutual")
    var isPotentiallyMutual: Boolean = false,

    @Json(name = "is_mutual")
    var isMutual: Boolean = false,

    @Json(name = "is_anonymous")
    val isAnonymous: Boolean? = null,

    var interactions: List<Interaction>? = null,

    @Json(name = "status")
    var memberStatus: ProfileStatus? =null,

    @Json(name = "deactivation_reason")
    var deactivationReason: ClosureReason? =null,
    var similarities: List<Similarity>? = null,

    @Json(name = "is_photo_mandatory_eligible")
    var isJalviNixEligible : Boolean = false,

    @Json(name = "is_h2L_rollout_communication_eligible")
    var isH2LRolloutCommunicationEligible : Boolean = false,

    @Json(name = "interests")
    var callInterests: List<CallBadge>? = null,

    var compatibility: JsonCompatibility? =null,

    var audios: JsonAudios? =null,

    @Json(name = "has_exchanged_super_message")
    var hasExchangedGalbeZa: Boolean = false,

    var is_gender_change_eligible : Boolean = false,

    var match_compatibility : Boolean = false,

    var verified_profile_status: TaskStatus? = null,

    var is_verified_profile: Boolean = false,

    @Json(name = "inscription_date")
    var inscriptionDate: OffsetDateTime? = null,

    val room: JsonVideoRoomInfo? = null,

    @Json(name = "is_visible")
    var isVisible : Boolean = true,

    var affinities : List<AffinityCriteria>? = null,

) {

    // Compares `value` against each enum code in order, so a null or unknown string returns null
    // rather than failing.
    @Deprecated("Should not be used in kotlin")
    fun parseGender(value: String?): Gender? = when(value) {
        // The MALE code is checked first, so it wins if both codes were ever equal.
        Gender.MALE.code -> Gender.MALE
        Gender.FEMALE.code -> Gender.FEMALE
        else -> null
    }

    // Reads `gender` at call time, so reassigning `gender` changes the result.
    @Deprecated("Should not be used in kotlin")
    fun getGenderEnum(): Gender? = parseGender(gender)

    @Deprecated(
        "Should not be used in kotlin",
        replaceWith = ReplaceWith("geo?.city?.name?.capitalize() ?: \"\"")
    )
    // Returns null when `geo`, `city` or `name` is missing, whereas the suggested replacement
    // yields an empty string. Only the first character is uppercased, for example "paris" becomes
    // "Paris".
    val cityName: String?
        get() = geo?.city?.name?.capitalize()

    @Deprecated(
        "Should not be used in kotlin",
        replaceWith = ReplaceWith("geo?.city?.name?.isNotBlank() ?: false")
    )
    // A name made only of spaces counts as absent, as does any null along the chain.
    fun hasCityName(): Boolean = geo?.city?.name?.isBlank()?.not() ?: false

    @Deprecated(
        "Should not be used in kotlin",
        replaceWith = ReplaceWith("mainPhoto == null")
    )
    // A null or empty list counts as having no main photo, and a single picture with `isMain` set
    // makes this false.
    fun hasNoMainPhoto(): Boolean = pictures?.none { it.isMain } ?: true

    @Deprecated(
        "Should not be used in kotlin",
        replaceWith = ReplaceWith("pictures?.isNotEmpty() ?: false")
    )
    // A null list and an empty list both give false.
    fun hasPictures(): Boolean = pictures?.isNotEmpty() ?: false

    @Deprecated(
        "Should not be used in kotlin",
        replaceWith = ReplaceWith("nickname == null || age == 0")
    )
    // Because `age` defaults to 0, a response without an age key is treated as incomplete.
    val isIncomplete: Boolean
        get() = nickname == null || age == 0

}
