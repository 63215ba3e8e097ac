/*
 * Declares a callback for when the step chat is closed.
 */
package app.telrinex.chat

internal interface ChatStepListener {
  fun onStepChatClosed()
}
