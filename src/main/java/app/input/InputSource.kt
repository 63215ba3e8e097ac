/*
 * Wraps an integer input source code, with named Touch and Keyboard constants.
 */
package app.input

import kotlin.jvm.JvmInline

@JvmInline
value class InputSource(val value: Int) {

    companion object {
        val TOUCH = InputSource(0x01)
        val KEYBOARD = InputSource(0x02)
    }

    /**
     * Matches by wrapped value, so InputSource(0x03) prints Error.
     */
    override fun toString(): String {
        return when (this) {
            TOUCH -> "Touch"
            KEYBOARD -> "Keyboard"
            else -> "Error"
        }
    }

}
