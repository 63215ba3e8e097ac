/*
 * Declares a single reset operation for a registration form view.
 */
package regform

interface RegFormView {
    fun reset()
}
