/*
 * Actions a parent fragment receives from the add-picture sheets.
 */
package app.choosephoto.dialog

interface PhotoListener {
    fun onSecondaryAction()
    fun onPrimaryAction()
}
