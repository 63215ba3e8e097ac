package text

object StringUtils {
    /** True for null or zero-length text. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
