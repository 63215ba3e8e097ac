/*
 * An account record mapped to and from JSON by Moshi, with `@Json` giving the wire key wherever it
 * differs from the property name. Every property is a mutable `var` with a default (0 for the two
 * ints, null for the rest), so a key missing from the JSON leaves that default in place. `equals`
 * and `hashCode` are written out by hand over the same eleven properties in the same order.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "aboid")
    var aboId: Int = 0,
    var kvk: String? = null,
    var nickname: String? = null,
    var password: String? = null,
    var email: String? = null,
    @Json(name = "email_valid")
    var emailValid: Boolean? = null,
    @Json(name = "enc")
    var enc: String? = null,
    @Json(name = "boost_auto_refill_enable")
    var boostAutoRefillEnabled: Boolean? = null,
    @Json(name = "ws_jid")
    var websocketJid: String? = null,
    @Json(name = "ws_pass")
    var websocketPass: String? = null,
    @Json(name = "place_id")
    var placeId: Int = 0
) {

    /**
     * Two accounts are equal only when all eleven properties match, compared with `!=` (null
     * equals null). A property added to the class must be added here and in `hashCode`, or equal
     * objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account) return false

        if (aboId != other.aboId) return false
        if (kvk != other.kvk) return false
        if (nickname != other.nickname) return false
        if (password != other.password) return false
        if (email != other.email) return false
        if (emailValid != other.emailValid) return false
        if (enc != other.enc) return false
        if (boostAutoRefillEnabled != other.boostAutoRefillEnabled) return false
        if (websocketJid != other.websocketJid) return false
        if (websocketPass != other.websocketPass) return false
        if (placeId != other.placeId) return false

        return true
    }

    /**
     * Folds each property into the result as `31 * result + hash`, with null adding 0, starting
     * from `aboId`; Int arithmetic wraps silently on overflow. With all nullable fields null, only
     * `aboId` and `placeId` change the value.
     */
    override fun hashCode(): Int {
        var result = aboId
        result = 31 * result + (kvk?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (emailValid?.hashCode() ?: 0)
        result = 31 * result + (enc?.hashCode() ?: 0)
        result = 31 * result + (boostAutoRefillEnabled?.hashCode() ?: 0)
        result = 31 * result + (websocketJid?.hashCode() ?: 0)
        result = 31 * result + (websocketPass?.hashCode() ?: 0)
        result = 31 * result + placeId
        return result
    }
}
