/*
 * Immutable room id, API key and token of a call.
 */
package access.call

data class Call(
    val roomId : String,
    val apiKey : String,
    val token : String
)
