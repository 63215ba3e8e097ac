package conversation2

/**
 * The conversation message under the names its callers use: Message2 in the conversation and
 * invitation mappers, ChatMessage in the invitation states.
 */
typealias Message2 = Message

typealias ChatMessage = Message
