/*
 * Outcomes of deleting a prompt audio: only Success or Error.
 */
package r30

sealed class DeletePromptAudioState {
    object Success : DeletePromptAudioState()
    object Error : DeletePromptAudioState()
}
