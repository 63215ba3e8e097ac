/*
 * Holds a join-room request: device info and stream ids, with type defaulting to "DEFAULT", no
 * leader, and a default SdkConfig.
 */
package io.hce.rtcengine.net.data

data class ReqJoinRoom(
    val userDeviceInfo: UserDeviceInfo,
    val msIds: List<MsId>,
    val type: String = "DEFAULT",
    val leaderId: String? = null,
    val sdkConfig: SdkConfig = SdkConfig(),
) {
    /**
     * Written out by hand, yet gives the same text a data class would generate.
     */
    override fun toString(): String {
        return "ReqJoinRoom(userDeviceInfo=$userDeviceInfo, msIds=$msIds, type=$type, leaderId=$leaderId, sdkConfig=$sdkConfig)"
    }
}
