/*
 * Holds another member's display data, online status and whether a GalbeZa exchange already
 * happened.
 */
package belsavo

import gender.Gender

import app.profile.lastconnection.ProfileLastConnectionEntity

data class GalbeZaMember(
    val aboId: String,
    val nickname: String,
    val imageUrl: String?,
    val gender: Gender,
    val lastConnection: ProfileLastConnectionEntity,
    val isOnline: Boolean,
    val hasAlreadyExchangedGalbeZa: Boolean,
)
