/*
 * Wraps the list of simulcast encodings that a call configuration carries.
 */
package io.hce.rtcengine.net.data

data class ResCallConfigs(
    val simulcastEncodings: List<ResSimulcastEncoding>,
) {
    override fun toString(): String {
        return "ResCallConfigs(simulcastEncodings=$simulcastEncodings)"
    }
}
