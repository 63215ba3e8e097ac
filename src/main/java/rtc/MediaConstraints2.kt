/*
 * Keeps mandatory and optional constraints as string key-value pairs, each instance starting with
 * new empty mutable lists.
 */
package rtc

data class MediaConstraints2(
    val mandatory: MutableList<KeyValuePair> = mutableListOf(),
    val optional: MutableList<KeyValuePair> = mutableListOf()
    ) {

    data class KeyValuePair(
        val key: String,
        val value: String
    )
}
