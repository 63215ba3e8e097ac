package spannable

import android.text.SpannableString
import android.text.Spanned

/**
 * This text with [spans] applied to the first occurrence of [content]; text without it comes back
 * unstyled.
 */
fun String.formatStyledContent(content: String, vararg spans: Any): CharSequence {
    val start = indexOf(content)
    if (start < 0 || content.isEmpty()) return this
    return SpannableString(this).apply {
        spans.forEach { setSpan(it, start, start + content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
