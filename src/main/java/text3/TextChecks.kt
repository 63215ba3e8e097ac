/*
 * Text checks that accept null and return false for it instead of throwing.
 */
package text3

fun CharSequence?.hasText(): Boolean = !this.isNullOrBlank()

fun CharSequence?.hasNonBlankText(): Boolean = !this.isNullOrBlank()

fun CharSequence?.isSixOrMoreDigits(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }

    // Example: "123456" matches, but "12345" and "12a456" do not.
    return this.matches(Regex("^\\d{6,}$"))
}
