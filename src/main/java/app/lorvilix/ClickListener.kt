/*
 * Parameterless click callback; as a fun interface it can be passed as a Kotlin lambda.
 */
package app.lorvilix

fun interface ClickListener {
    fun onClick()
}
