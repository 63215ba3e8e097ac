package blurred.text

import android.graphics.BlurMaskFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.MaskFilterSpan

/**
 * Applies blur to a string and truncates it if necessary.
 * This uses spannable strings.
 */
class SpannableBlurredText(val maxLength: Int = DEFAULT_LENGTH) : TextBlurrer {
    override fun blur(text: CharSequence): CharSequence {
        // Text no longer than maxLength is returned unchanged, with no span and no break.
        if (text.length <= maxLength) {
            return text
        }

        // Caps the blurred tail: a 500 character text keeps only its first 200 characters before
        // blurring.
        val trimmedText = if (text.length > MAX_TEXT_LENGTH && MAX_TEXT_LENGTH >= maxLength) {
            text.subSequence(0, MAX_TEXT_LENGTH).toString()
        } else {
            text
        }

        // With maxLength 22, the break falls at the first newline within the first 22 characters,
        // otherwise at the last whitespace character, otherwise at 22.
        val breakIndex = trimmedText.findBreakIndex(maxLength)
        val spannable = trimmedText.insertBreak(breakIndex)
        return spannable.applyBlur(breakIndex, trimmedText.length)
    }

    private fun SpannableString.applyBlur(start: Int, end: Int): SpannableString {
        val span = MaskFilterSpan(BlurMaskFilter(BLUR_RADIUS, BlurMaskFilter.Blur.NORMAL))
        // The blur runs from the break to the end, so the newline itself and all later text are
        // covered.
        this.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return this
    }

    private fun CharSequence.insertBreak(index: Int): SpannableString {
        val trimmedText = StringBuilder(this)
        // replace the character at the break position with a newline
        if (index != 0) {
            trimmedText.replace(index, index + 1, "\n")
        }
        return SpannableString(trimmedText.toString())
    }

    private fun CharSequence.findBreakIndex(index: Int): Int {
        val prefix = subSequence(0, index)
        return prefix
            // prioritize newline
            .indexOfFirst { it == '\n' }
            // if no newline could be found use the last matching character
            .takeUnless { it == -1 }
            ?: prefix.indexOfLast { it.isWhitespace() }
                .takeUnless { it == -1 }
            ?: index
    }

    companion object {
        private const val BLUR_RADIUS = 20f
        private const val MAX_TEXT_LENGTH = 200
        private const val DEFAULT_LENGTH = 22
    }
}
