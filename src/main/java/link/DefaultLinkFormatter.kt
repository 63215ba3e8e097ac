package link

/**
 * Wraps the text in an HTML anchor; without an address the text stays plain.
 */
class DefaultLinkFormatter : LinkFormatter {
    override fun format(text: String, url: String?): String =
        if (url.isNullOrEmpty()) text else "<a href=\"$url\">$text</a>"
}
