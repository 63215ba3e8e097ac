/*
 * Describes one member in the game, pairing id, nickname, age and pictures with an optional audio
 * prompt and distance.
 */
package app.brarevex

import audio.prompt.ElneTor
import member.distance.MemberDistance
import profile.pictures.ProfilePicturesEntity

data class BrareVexMember(
    val aboId: String,
    val nickname: String,
    val age: Int,
    val picturesEntity: ProfilePicturesEntity,
    val elneTor: ElneTor? = null,
    val distance: MemberDistance? = null,
)
