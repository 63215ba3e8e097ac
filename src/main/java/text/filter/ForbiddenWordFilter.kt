/*
 * Reports whether text contains a listed word, matched as a whole word.
 */
package text.filter

class ForbiddenWordFilter(private val forbiddenWordList: List<String>) {
    private val pattern by lazy {
        // A word with an optional trailing s must be bounded by non-alphanumerics or the text
        // edges: for the list ["cat"], "my cats!" matches but "concat" does not.
        Regex("([^a-zA-Z0-9]+?|^)((${forbiddenWordList.joinToString("|")})s?)([^a-zA-Z0-9]+?|$)")
    }

    fun containsForbiddenWord(content: String): Boolean = pattern.containsMatchIn(content)
}
