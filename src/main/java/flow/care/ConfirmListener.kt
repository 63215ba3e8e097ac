/*
 * Callback with a no-argument onAction, the same shape as ActionListener but a separate type.
 */
package flow.care

interface ConfirmListener {

    fun onAction()

}
