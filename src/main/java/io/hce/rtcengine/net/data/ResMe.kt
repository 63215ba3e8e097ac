/*
 * Carries three strings: userId, applicationId and channelStructureType, for one user.
 */
package io.hce.rtcengine.net.data

data class ResMe(
    val userId: String,
    val applicationId: String,
    val channelStructureType: String
)
