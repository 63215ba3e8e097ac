/*
 * Bundles a member list with the iHaveAudio flag so both travel together.
 */
package app.brarevex

data class BrareVexMembers(
    val members: List<BrareVexMember>,
    val iHaveAudio: Boolean,
)
