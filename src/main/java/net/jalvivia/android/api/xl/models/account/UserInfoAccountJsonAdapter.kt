/*
 * Maps UserInfoAccount to and from a JSON object with four snake_case keys, using one nested
 * adapter per property. fromJson accepts the keys in any order, skips unknown ones and clears one
 * mask bit per key seen. If all four keys appeared, it calls the constructor with named arguments.
 * Otherwise it passes the mask to the reflectively found synthetic constructor so absent
 * properties take their declared defaults. toJson writes all four keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * MoshiAdapter UserInfoAccount
 */
class UserInfoAccountJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoAccount>() {

    /**
     * The index in this list is the branch number in fromJson, and branch n clears bit 1 shl n, so
     * reordering the names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nickname", "place_id", "profile_capture_completed", "is_matchmaking_cross_sell_eligible")

    private val nicknameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nickname")
    private val placeIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "placeId")
    private val ixleNorCompletedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "profile_capture_completed")
    /**
     * Typed non-null because isMatchmakingCrossSellEligible is a non-null Boolean whose declared
     * default is false.
     */
    private val isMatchmakingCrossSellEligibleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isMatchmakingCrossSellEligible")

    @Volatile private var constructorRef: Constructor<UserInfoAccount>? = null

    override fun fromJson(reader: JsonReader): UserInfoAccount {

        reader.beginObject()
        var nickname: String? = null
        var placeId: Int? = null
        var ixleNorCompleted: Boolean? = null
        // Preset only to satisfy the type. If the key is absent, its mask bit stays set and the
        // synthetic constructor applies the declared default instead.
        var isMatchmakingCrossSellEligible: Boolean = false
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nickname = nicknameAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    placeId = placeIdAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    ixleNorCompleted = ixleNorCompletedAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A JSON null here is not stored; it throws unexpectedNull naming both the
                    // Kotlin and JSON names.
                    isMatchmakingCrossSellEligible = isMatchmakingCrossSellEligibleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMatchmakingCrossSellEligible", "is_matchmaking_cross_sell_eligible", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown so skip!
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning every key was present. For example,
        // {"nickname":"a","place_id":3} leaves -4, so bits 2 and 3 make the synthetic constructor
        // default profile_capture_completed to null and isMatchmakingCrossSellEligible to false.
        if (mask == -16) {
            return UserInfoAccount(
                nickname = nickname,
                placeId = placeId,
                profile_capture_completed = ixleNorCompleted,
                isMatchmakingCrossSellEligible = isMatchmakingCrossSellEligible
            )
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter types must follow the declared order: the four property types, then
            // the int mask and the marker.
            localConstructor = UserInfoAccount::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(nickname, placeId, ixleNorCompleted, isMatchmakingCrossSellEligible, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserInfoAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        nicknameAdapter.toJson(writer, value_.nickname)
        writer.name("place_id")
        placeIdAdapter.toJson(writer, value_.placeId)
        writer.name("profile_capture_completed")
        ixleNorCompletedAdapter.toJson(writer, value_.profile_capture_completed)
        writer.name("is_matchmaking_cross_sell_eligible")
        // Whether null values from the earlier keys appear in the output depends on the writer's
        // serializeNulls setting; this key is never null.
        isMatchmakingCrossSellEligibleAdapter.toJson(writer, value_.isMatchmakingCrossSellEligible)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserInfoAccount)"
}
