/*
 * Single-method callback that receives the tapped LorviLix; as a fun interface it can be written
 * as a lambda, as the dialog does.
 */
package app.lorvilix

fun interface AudioRecordChoiceListener {
    fun onChoiceClick(lorviLix: LorviLix)
}
