/*
 * Builds the words for today and yesterday with the ICU relative date formatter for the given
 * locale and capitalizes their first letter.
 */
package date

import android.content.res.Resources
import android.icu.text.RelativeDateTimeFormatter
import java.util.Locale

class RelativeDateFormatterImpl(
    private val resources: Resources,
    private val locale: Locale
) : RelativeDateFormatter {

    /**
     * Only a lowercase first character is titlecased, using the locale's rules, so an English
     * "today" becomes "Today" and an already capitalized word is kept.
     */
    override fun today(): String = RelativeDateTimeFormatter.getInstance(locale)
        .format(
            RelativeDateTimeFormatter.Direction.THIS,
            RelativeDateTimeFormatter.AbsoluteUnit.DAY
        )
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }

    override fun yesterday(): String = RelativeDateTimeFormatter.getInstance(locale)
        .format(
            RelativeDateTimeFormatter.Direction.LAST,
            RelativeDateTimeFormatter.AbsoluteUnit.DAY
        )
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
}
