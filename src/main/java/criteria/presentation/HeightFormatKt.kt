package criteria.presentation

import java.util.Locale
import uw.e0_2

const val CM_PATTERN = "^([-+><]|(alle\\s)|(ily\\s))?\\d{3}$"

// Three-digit heights get a centimetre suffix, anything else is passed through the locale formatting
fun String.formatHeight(): String = when (Regex(CM_PATTERN).k(this)) {
    // A non-breaking space keeps the number and "cm" on one line, e.g. "175" becomes "175 cm".
    true -> "$this\u00A0cm"
    else -> e0_2.n1(this, Locale.getDefault())
}
