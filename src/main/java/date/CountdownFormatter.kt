package date

/**
 * Formats a countdown given in seconds.
 */
interface CountdownFormatter {

    /**
     * Formats a given number of seconds as minutes and two-digit seconds (e.g. 29:59).
     * Under one minute, only the number of seconds is returned.
     */
    fun format(seconds: Long): String
}
