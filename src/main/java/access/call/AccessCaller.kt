/*
 * Contract for starting a call; omitting roomId passes null.
 */
package access.call

interface AccessCaller {

    fun dispatchCall(
        receiverId: String,
        roomId: String? = null,
        isVoiceCall: Boolean,
        eventOrigin: String
    )

}
