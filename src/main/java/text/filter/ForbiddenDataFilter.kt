package text.filter

/**
 * Refuses chat messages that carry contact data: e-mail addresses, phone numbers and links. The
 * forceful check (rooms where members stay anonymous) also refuses any run of six digits, however
 * spaced, and any @handle.
 */
object ForbiddenDataFilter {
    private val email = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    private val phone = Regex("\\+?\\d(?:[\\s.-]?\\d){7,}")
    private val link = Regex("(?i)\\b(?:https?://|www\\.)\\S+")
    private val spacedDigits = Regex("\\d(?:\\D{0,2}\\d){5,}")
    private val handle = Regex("@\\w+")

    fun containsForbiddenData(content: String, forceful: Boolean): Boolean =
        email.containsMatchIn(content) || phone.containsMatchIn(content) || link.containsMatchIn(content) ||
            (forceful && (spacedDigits.containsMatchIn(content) || handle.containsMatchIn(content)))
}
