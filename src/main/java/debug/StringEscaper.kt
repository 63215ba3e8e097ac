package debug

internal object StringEscaper {

    /**
     * Takes a string and 'quotes' it, escaping quotes, backslashes and control characters
     * and putting the result between double quotes.
     *
     * e.g. `the "smart" cat` -> `"the \"smart\" cat"`.
     */
    @JvmStatic
    fun quote(s: String): String = escapeString(s)

    /**
     * Escapes any special characters in the given string, adding a double
     * quote around it
     */
    @JvmStatic
    fun escapeString(str: String): String = with(StringBuilder().append('"')) {
        // Only these six characters are escaped; other control characters pass through unchanged.
        // A backslash becomes two backslashes.
        str.forEach { c ->
            when (c) {
                '\n' -> append("""\n""")
                '\r' -> append("""\r""")
                '\t' -> append("""\t""")
                '\b' -> append("""\b""")
                '\\' -> append("""\\""")
                '"' -> append("""\"""")
                else -> append(c)
            }
        }
        // Closing quote matches the one added before the loop.
        append('"').toString()
    }
}
