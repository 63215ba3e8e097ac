/*
 * Functional callback for popup dismissal, so callers can pass a lambda.
 */
package popup

fun interface PopupListener {

    fun onDismiss()
}
