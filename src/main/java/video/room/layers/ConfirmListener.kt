/*
 * Single-method callback, invoked by the dialog after its positive button.
 */
package video.room.layers

interface ConfirmListener {
    fun onConfirm()
}
