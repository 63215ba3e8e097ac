package counters.ui

/**
 * Turns a counter value into its badge text.
 */
fun interface CounterFormatter {
    fun format(value: Int): String
}
