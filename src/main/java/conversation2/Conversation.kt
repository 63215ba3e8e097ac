/*
 * Immutable value pairing an aboId with its messages and optional harassment role.
 */
package conversation2

data class Conversation(val aboId: String,
                        val messages: List<Message2>,
                        val harassmentType: HarassmentRole?)
