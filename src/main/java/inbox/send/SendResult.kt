/*
 * The outcome that SendMessageViewModel.send passes to its display callback.
 */
package inbox.send

sealed class SendResult {
    object Success : SendResult()
    object Failure : SendResult()
}
