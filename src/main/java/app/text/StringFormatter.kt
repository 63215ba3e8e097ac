package app.text

/**
 * String.format for Java callers that pass the arguments as an array with their count; the last
 * argument names the Kotlin call being stood in for and is not used.
 */
object StringFormatter {
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, source: String): String =
        String.format(format, *args.copyOf(count))
}
