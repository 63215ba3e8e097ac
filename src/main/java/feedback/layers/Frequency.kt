/*
 * Persisted feedback outcomes, stored by their Int value.
 */
package feedback.layers

enum class Frequency(val value: Int) {
    LIKE_APP_NO(0),
    LIKE_APP_YES_RATE_NO(1),
    LIKE_APP_YES_RATE_YES(2),
    NEVER(3);

    companion object {
        fun fromValue(value: Int): Frequency {
            // Unknown values, including the -1 preference default, fall back to
            // LIKE_APP_YES_RATE_NO.
            return values().find { it.value == value } ?: LIKE_APP_YES_RATE_NO
        }
    }
}
