package link

/**
 * Turns a link text and its address into HTML markup, so callers can insert it in a string and
 * parse the whole string as HTML.
 */
interface LinkFormatter {
    fun format(text: String, url: String?): String
}
