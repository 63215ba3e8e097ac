/*
 * Formats a HashMap as {key<mapping>value, ...} in iteration order, e.g. mapping " -> " gives {a
 * -> 1}; the map appearing inside itself prints as (this Map).
 */
package analytics2

fun <K, V> HashMap<out K, V>.joinToString(mapping: String): String {
    return buildString {
        append('{')
        this@joinToString.entries.forEachIndexed { index, element ->
            if (index > 0) {
                append(", ")
            }
            val key = element.key
            val value = element.value
            append(if (key === this@joinToString) "(this Map)" else key)
            append(mapping)
            append(if (value === this@joinToString) "(this Map)" else value)
        }
        append('}')
    }
}
