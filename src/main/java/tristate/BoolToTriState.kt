/*
 * Converts a Boolean to TriState: true gives On and false gives Off, never Indeterminate.
 */
package tristate

object BoolToTriState {

    fun fromBoolean(value: Boolean) = if (value) TriState.On else TriState.Off

}
