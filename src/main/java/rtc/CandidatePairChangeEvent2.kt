/*
 * Carries both candidates of a changed pair plus its reason and timings.
 */
package rtc

data class CandidatePairChangeEvent2(
    val local: IceCandidate2,
    val remote: IceCandidate2,
    val lastDataReceivedMs: Int,
    val reason: String,
    val estimatedDisconnectedTimeMs: Int
){

}
