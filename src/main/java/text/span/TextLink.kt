/*
 * Marks the first occurrence of linkText as a URL link on the receiving SpannableString.
 */
package text.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import logging.Logger

fun SpannableString.applyLink(text: String, linkText: String, url: String?) = applySpans(text, linkText, url)

fun SpannableString.applySpans(text: String, linkText: String, url: String?) {

    // Offsets come from text, so text must match the receiver. For example, "Read terms" with
    // "terms" spans 5 to 10.
    val start = text.indexOf(linkText)

    if (start != -1) {
        val end = start + linkText.length
        setSpan(RelativeSizeSpan(1f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        setSpan(URLSpan(url ?: ""), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        // If linkText is absent, only an error is logged and no span is set.
        Logger.error(IllegalStateException("Pattern not found for link: $linkText"))
    }

}
