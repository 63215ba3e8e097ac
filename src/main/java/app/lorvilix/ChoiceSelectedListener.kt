/*
 * Single-method callback reporting a selected choice as an integer together with its text value.
 */
package app.lorvilix

fun interface ChoiceSelectedListener {
    fun onChoiceSelected(audioRecordChoice: Int, valueText: String)
}
