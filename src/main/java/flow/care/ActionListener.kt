/*
 * Single-method callback interface whose onAction takes no arguments and returns nothing.
 */
package flow.care

interface ActionListener {

    fun onAction()

}
