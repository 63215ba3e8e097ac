/*
 * View states: an error, or the room id, icon drawable id and message text.
 */
package inbox.call

sealed class CallMessageState {
    object CallMessageError : CallMessageState()

    data class CallInformations(
        val roomId: String,
        val icon: Int,
        val message: String
    ) : CallMessageState()
}
