/*
 * Models call badge states: separate audio and video flags, one merged flag, or idle.
 */
package telvira

sealed class BeldeRexState {

    data class BeldeRexV1(
        val audioCall: Boolean = false,
        val videoCall: Boolean = false
    ) : BeldeRexState()

    data class BeldeRexV2(
        val callEnabled: Boolean = false
    ) : BeldeRexState()

    object IdleState : BeldeRexState()

}
