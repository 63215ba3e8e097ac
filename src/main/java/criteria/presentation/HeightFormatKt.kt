package criteria.presentation

import java.util.Locale

const val CM_PATTERN = "^([-+><]|(alle\\s)|(ily\\s))?\\d{3}$"

// Three-digit heights get a centimetre suffix, anything else is passed through the locale formatting
fun String.formatHeight(): String = when (Regex(CM_PATTERN).matches(this)) {
    // A non-breaking space keeps the number and "cm" on one line, e.g. "175" becomes "175 cm".
    true -> "$this\u00A0cm"
    else -> replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
