package textcleaner

/**
 * Tidies free text typed by the member before it is saved: surrounding blanks go, and runs of
 * empty lines shrink to a single empty line.
 */
open class InputTextCleaner {
    open fun clean(text: String): String =
        text.trim().replace(Regex("\\n\\s*\\n(\\s*\\n)+"), "\n\n")
}
