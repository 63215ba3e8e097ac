/*
 * Pairs an integer id with a group_id; both are required, non-null Ints.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.me.abtests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAbTest(
    val id: Int,
    val group_id: Int
)
