/*
 * A Moshi-mapped wrapper holding one account, one member, metas and a blackbox string, each
 * defaulting to null when absent.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.members.put.MutableMember

@JsonClass(generateAdapter = true)
data class Accounts(
    @Json(name = "accounts")
    var account: Account? = null,
    @Json(name = "members")
    var member: MutableMember? = null,
    var metas: Metas? = null,
    var blackbox: String? = null
)
