package link

import androidx.core.text.HtmlCompat

/**
 * Parses the HTML links of this text into clickable spans.
 */
fun String.formatLinks(): CharSequence =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
