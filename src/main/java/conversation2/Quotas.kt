/*
 * hasRemaining is fixed at construction, true only when remaining exceeds zero.
 */
package conversation2

data class Quotas(val remaining: Int, val needed: Boolean) {
    val hasRemaining: Boolean = remaining > 0
}
