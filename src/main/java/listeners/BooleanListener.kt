/*
 * Single-method callback that takes one boolean value.
 */
package listeners

interface BooleanListener {
    fun onValueChanged(value: Boolean)
}
