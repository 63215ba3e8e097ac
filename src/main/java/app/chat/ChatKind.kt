/*
 * The two kinds of chat callers can branch on: call or group.
 */
package app.chat

enum class ChatKind {
    CALL,
    GROUP
}
