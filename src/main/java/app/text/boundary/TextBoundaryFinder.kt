/*
 * Each lookup reads the iterator's state at the given offset and picks a separator-based or a
 * word-based search from it. The iterator covers the whole text and is built once, then shared by
 * both lookups.
 */
package app.text.boundary

import java.util.Locale

/**
 * Finds word boundaries around an offset in a text.
 */
class TextBoundaryFinder(locale: Locale, text: CharSequence) {

    private val iterator: BoundaryIterator = BoundaryIterator(text, 0, text.length, locale)

    fun followingOffset(offset: Int): Int {
        val state: Int = iterator.nextBoundary(offset)
        val result = if (iterator.isAfterSeparator(state)) {
            iterator.separatorEnd(offset)
        } else {
            iterator.nextWordEnd(offset, true)
        }
        // A -1 from the iterator means nothing was found, so the caller gets its own offset back.
        return if (result != -1) result else offset
    }

    fun precedingOffset(offset: Int): Int {
        val state: Int = iterator.prevBoundary(offset)
        val result = if (iterator.isOnSeparator(state)) {
            iterator.separatorStart(offset)
        } else {
            iterator.prevWordStart(offset, true)
        }
        return if (result != -1) result else offset
    }

}
