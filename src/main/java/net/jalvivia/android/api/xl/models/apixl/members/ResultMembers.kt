/*
 * Holds members (empty by default) and an optional meta; Moshi generates its JSON adapter.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ResultMembers @JvmOverloads constructor(
  public var members: List<Member> = emptyList(),
  public var meta: Meta? = null
)
