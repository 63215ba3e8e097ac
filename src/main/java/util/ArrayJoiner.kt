package util

/**
 * Joins picture formats and field names into one comma-separated API parameter, as in
 * "pictures(full,square_fp_small_blurred)".
 */
object ArrayJoiner {
    @JvmStatic
    fun join(vararg values: String): String = values.joinToString(",")
}
